/*
 * Turns the signed-in user's groups into one bulleted, newline-separated string for the screen,
 * and flips a flag on refresh so a binding watching it sees a change on every call.
 */
package com.evrezo.platform.module.profile.group;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.vos.GroupVo;

import java.util.List;

public class MyGroupViewModel extends NavViewModel {

    public final ObservableField<String> myGroups = new ObservableField<>("");
    public final ObservableBoolean scrollToTop = new ObservableBoolean();

    public void initialize() {
        List<GroupVo> groups = sessionModel.getUser().groups;
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (GroupVo groupVo : groups) {
            stringBuilder.append(String.format(getString(R.string.bullet), groupVo.getGroup()));
            i++;
            // The counter adds a break only between entries: three groups give two newlines and no
            // trailing one.
            if (i < groups.size()) stringBuilder.append("\n");
        }
        myGroups.set(stringBuilder.toString());
    }

    @Override
    public void refresh() {
        scrollToTop.set(!scrollToTop.get());
    }
}
