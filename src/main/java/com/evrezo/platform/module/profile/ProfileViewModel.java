/*
 * Holds the profile header state (name, organization, contact fields, photo or initials) and the
 * list of sub-page view models shown in the pager. initialize reads the session user, builds the
 * pages and refreshes a page whenever currentPage changes. A chosen photo arrives through
 * onPhotoSelected, which shows the local image at once and starts an upload. Upload events then
 * write the new URL into the session, and the session's user-updated event applies the image and
 * ends the loading state. Loading status and photo-dialog requests leave through the two
 * PublishSubjects that the fragment subscribes to.
 */
package com.evrezo.platform.module.profile;

import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.connectivity.services.AmazonUploadService;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.vos.AmazonRequestVo;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.module.profile.certification.MyCertificationsViewModel;
import com.evrezo.platform.module.profile.group.MyGroupViewModel;
import com.evrezo.platform.module.profile.password.ChangePasswordViewModel;
import com.evrezo.platform.module.profile.preference.UpdatePreferencesViewModel;
import com.evrezo.platform.module.profile.update.UpdateProfileViewModel;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.utils.interfaces.IUriUtils;
import com.evrezo.platform.utils.rx.RxUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileViewModel extends NavViewModel implements EvrezoBaseActivity.PhotoSelectionListener {

    /**
     * A photo URL that means no picture; a source equal to it, or contained in it, shows initials
     * instead of an image.
     */
    private static final String DEFAULT_IMG = "http://www.sample-host.example/img/default-user-image.gif";
    public final ObservableField<String>              organization          = new ObservableField<>("");
    public final ObservableField<String>              primaryEmailAddress   = new ObservableField<>("");
    public final ObservableField<String>              fullName              = new ObservableField<>("");
    public final ObservableField<String>              address               = new ObservableField<>("");
    public final ObservableField<String>              phone                 = new ObservableField<>("");
    public final ObservableField<String>              circularImageUrl      = new ObservableField<>();
    public final ObservableField<String>              imageInitials         = new ObservableField<>();
    public final ObservableBoolean                    showProfileImage      = new ObservableBoolean();
    /**
     * Index into pagerItems of the page shown; initialize refreshes the page at each new value.
     */
    public final ObservableInt                        currentPage           = new ObservableInt(0);
    public final ObservableList<NavViewModel>         pagerItems            = new ObservableArrayList<>();
    public final PublishSubject<Boolean>              showPhotoSelectDialog = PublishSubject.create();
    public final PublishSubject<Boolean>              setEditModeLoading    = PublishSubject.create();
    // 2 is the generated binding variable id used by the page layouts
    public final OnItemBind<NavViewModel>             onItemBind            = (itemBinding, position, item) -> {
        // Chooses the page layout by view model type; any unmatched type, which among the pages
        // built in initialize is only UpdatePreferencesViewModel, gets the preferences layout.
        if (item instanceof MyCertificationsViewModel) {
            itemBinding.set(2, R.layout.view_my_certifications);
        } else if (item instanceof MyGroupViewModel) {
            itemBinding.set(2, R.layout.view_my_group);
        } else if (item instanceof UpdateProfileViewModel) {
            itemBinding.set(2, R.layout.activity_update_profile_v2);
        } else if (item instanceof ChangePasswordViewModel) {
            itemBinding.set(2, R.layout.activity_change_password_v2);
        } else {
            itemBinding.set(2, R.layout.activity_update_preference_v2);
        }
    };
    /**
     * Set by initialize from the session; onPhotoSelected reads its initials, so initialize must
     * run first.
     */
    public CustomerVo           user;
    /**
     * Last image source applied, compared in setUserImageData so that repeating the same source
     * does not redo the image update.
     */
    public String               imageSrc;
    /**
     * The upload this view model started; upload events carrying any other request body are
     * ignored.
     */
    public AmazonRequestVo      requestBody;

    void initialize() {
        user = sessionModel.getUser();
        // Header fields are filled only for a user with a positive id; otherwise they keep their
        // empty-string defaults.
        if (user != null && user.id > 0) {
            fillOutUserData();
        }

        UpdateProfileViewModel updateProfileViewModel = new UpdateProfileViewModel();
        updateProfileViewModel.initialize();
        pagerItems.add(updateProfileViewModel);

        ChangePasswordViewModel changePasswordViewModel = new ChangePasswordViewModel();
        changePasswordViewModel.initialize();
        pagerItems.add(changePasswordViewModel);

        UpdatePreferencesViewModel updatePreferencesViewModel = new UpdatePreferencesViewModel();
        updatePreferencesViewModel.initialize();
        pagerItems.add(updatePreferencesViewModel);

        // This page is not initialized here; it builds its rows only after its own refresh has
        // made a request, which the currentPage subscription triggers.
        MyCertificationsViewModel myCertificationsViewModel = new MyCertificationsViewModel();
        pagerItems.add(myCertificationsViewModel);

        if (sessionModel.getOrg().showGroups()) {
            MyGroupViewModel myGroupViewModel = new MyGroupViewModel();
            myGroupViewModel.initialize();
            pagerItems.add(myGroupViewModel);
        }

        subscribe(pagerItems);

        // Each value from currentPage refreshes the page at that index, so opening a tab reloads
        // that page's data.
        compositeDisposable.add(
            RxUtils.toObservable(currentPage)
                .subscribe(prev -> {
                    pagerItems.get(prev)
                        .refresh();
                })
        );
    }

    @Override
    public void refresh() {
        // The guard covers an empty list, such as after cleanup has cleared it; in that case only
        // the base refresh runs.
        if (currentPage.get() >= 0 && pagerItems.size() > 0) {
            pagerItems.get(currentPage.get())
                .refresh();
        }
        super.refresh();
    }

    public void fillOutUserData() {
        fullName.set(user.getFullName());
        organization.set(user.organization.organizationName);
        primaryEmailAddress.set(user.email);

        // The placeholder text "No Address" is not copied, so the field keeps its previous value.
        if (user.getAddress() != null && !user.getAddress()
            .equals("No Address")) {
            address.set(user.getAddress());
        }

        if (user.phoneNumber != null && !user.phoneNumber.equals("No Address")) {
            phone.set(user.phoneNumber);
        }

        setUserImageData(user.getInitials(), user.photoUrl);
    }

    public void setUserImageData(String userInitials, String imgSrc) {
        imageInitials.set(userInitials);
        // Example: with the stored source already equal to the new URL, only the initials are set;
        // a different URL, or no stored source, replaces it and recomputes the image state.
        if (TextUtils.isEmpty(imageSrc) || !TextUtils.equals(imageSrc, imgSrc)) {
            imageSrc = imgSrc;
            updateImageData();
        }
    }

    public void updateImageData() {
        // A null or empty source, the default URL, or any substring of it hides the image so the
        // initials show.
        if (TextUtils.isEmpty(imageSrc) || imageSrc.equals(DEFAULT_IMG) || DEFAULT_IMG.contains(imageSrc)) {
            showProfileImage.set(false);
            imageInitials.set(imageInitials.get());
        } else {
            showProfileImage.set(true);
            circularImageUrl.set(imageSrc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AmazonUploadService.AmazonUploadEvent event) {
        switch (event.type) {
            case STARTED: {
                if (event.requestBody.equals(requestBody)) {
                    setEditModeLoading.onNext(true);
                }
                return;
            }
            // On success, the uploaded URL is stored as photo_url on the session user; loading
            // stays on until the session reports UPDATED or FAILED below.
            case SUCCEEDED: {
                if (event.requestBody.equals(requestBody)) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("photo_url", requestBody.getUploadUrl());
                    sessionModel = EvrezoApp.getAppComponent().getSessionModel();
                    sessionModel.updateUserData(dataMap);
                }
                return;
            }
            case FAILED: {
                if (event.requestBody.equals(requestBody)) {
                    setEditModeLoading.onNext(false);
                }
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionModel.CurrentUserEvent event) {
        switch (event.type) {
            case UPDATED: {
                setUserImageData(event.user.getInitials(), event.user.photoUrl);
                setEditModeLoading.onNext(false);
                return;
            }
            case FAILED: {
                setEditModeLoading.onNext(false);
                return;
            }
        }
    }

    public void changeImage() {
        showPhotoSelectDialog.onNext(true);
    }

    @Override
    public void cleanup() {
        for (NavViewModel viewModel : pagerItems) {
            viewModel.cleanup();
        }
        pagerItems.clear();
        super.cleanup();
    }

    @Override
    public void onPhotoSelected(Uri[] uris, int source) {
        // Only the first URI is used, and a null or empty selection is ignored. requestBody is set
        // before the upload starts so the upload events can be matched to it.
        if (uris != null && uris.length > 0) {
            requestBody = new AmazonRequestVo(uris[0]);
            final IUriUtils uriUtils = EvrezoApp.getAppComponent()
                .getUriUtils();
            setUserImageData(user.getInitials(), uriUtils.getPath(uris[0]));
            amazonUploadService.uploadPicture(requestBody);
            setEditModeLoading.onNext(true);
        }
    }
}
