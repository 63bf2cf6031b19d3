/*
 * Item view model for one scheduled time block. At construction it formats the block's start and
 * stop into blockInterval, and removeItem publishes the block on removeSubject to whoever
 * subscribed.
 */
package com.evrezo.platform.module.calendar.menu;

import androidx.databinding.ObservableField;

import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.calendar.ScheduledDateVo;

import io.reactivex.subjects.PublishSubject;

import org.joda.time.DateTime;

public class PartialBlockItemViewModel extends NavViewModel {

    private static final String HOUR_MIN_FORMAT = "hh:mm a";

    public final ObservableField<String> blockInterval = new ObservableField<>();

    public final PublishSubject<ScheduledDateVo> removeSubject  = PublishSubject.create();

    public final ScheduledDateVo scheduledDateVo;

    public PartialBlockItemViewModel(ScheduledDateVo scheduledDateVo) {
        this.scheduledDateVo = scheduledDateVo;
        initialize();
    }

    private void initialize(){
        DateTime start = new DateTime(dateTools.getDate(scheduledDateVo.start));
        DateTime stop = new DateTime(dateTools.getDate(scheduledDateVo.stop));
        // Both ends use a zero-padded 12-hour clock with an AM/PM marker, lower-cased and joined
        // by a space. For example, 9:05 to 17:30 gives "09:05 am 05:30 pm".
        String blockData = dateTools.formatDateTime(start, HOUR_MIN_FORMAT).toLowerCase() + " " + dateTools.formatDateTime(stop, HOUR_MIN_FORMAT).toLowerCase();
        blockInterval.set(blockData);
    }

    public void removeItem(){
        // A PublishSubject delivers only to current subscribers, so a removal made before anyone
        // subscribes is not seen.
        removeSubject.onNext(scheduledDateVo);
    }
}
