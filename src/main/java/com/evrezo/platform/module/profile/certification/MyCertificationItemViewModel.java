/*
 * Models one row of the certification list: a title, whether the user may toggle it, and its
 * toggled state. All rows share one PublishSubject owned by the list. Any toggle change not made
 * by initialize is sent into it, so the list can send the matching add or remove request. refresh
 * swaps the backing data and reapplies it through initialize, which sets applyingServerState
 * around its toggle write so that server values are not reported as user actions.
 */
package com.evrezo.platform.module.profile.certification;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.CertificationToggleVo;
import com.evrezo.platform.data.vos.CertificationVo;
import com.evrezo.platform.utils.rx.RxUtils;

import io.reactivex.subjects.PublishSubject;

public class MyCertificationItemViewModel extends NavViewModel {

    private       CertificationVo         certificationVo;
    private       CertificationToggleVo   certificationToggleVo;
    /**
     * True only while initialize writes the toggle; the toggle subscription checks it and skips
     * those changes.
     */
    private       boolean                 applyingServerState;

    public final PublishSubject<MyCertificationItemViewModel> toggleSubject;

    public final ObservableField<String> certText     = new ObservableField<>("");
    public final ObservableBoolean allowToggle        = new ObservableBoolean(false);
    public final ObservableBoolean toggle             = new ObservableBoolean();

    public MyCertificationItemViewModel(final CertificationVo certificationVo,
                                        final CertificationToggleVo certificationToggleVo,
                                        final PublishSubject<MyCertificationItemViewModel> toggleSubject) {
        this.certificationVo = certificationVo;
        this.certificationToggleVo = certificationToggleVo;
        this.toggleSubject = toggleSubject;
        this.toggle.set(certificationToggleVo.toggled);

        // Any change to toggle pushes this row into the shared subject. Changes made by initialize
        // and refresh are not pushed.
        compositeDisposable.add(
            RxUtils.toObservable(this.toggle)
                .subscribe(aBoolean -> {
                    if (this.applyingServerState) {
                        return;
                    }
                    this.toggleSubject.onNext(this);
                })
        );
    }

    /**
     * The id comes from the toggle record, which the list fills from the certification's id.
     */
    public long getId() {
        return this.certificationToggleVo.id;
    }

    /**
     * Lets the list reuse a row for new data at the same position instead of creating a new row.
     */
    public void refresh(final CertificationVo certificationVo,
                        final CertificationToggleVo certificationToggleVo) {
        this.certificationVo = certificationVo;
        this.certificationToggleVo = certificationToggleVo;
        initialize();
    }

    public void initialize() {
        this.certText.set(this.certificationVo.title);
        this.allowToggle.set(this.certificationToggleVo.allowToggle);
        this.applyingServerState = true;
        // The finally block resets the flag even if the write throws, so later user toggles are
        // still pushed to the shared subject.
        try {
            this.toggle.set(this.certificationToggleVo.toggled);
        } finally {
            this.applyingServerState = false;
        }
    }
}
