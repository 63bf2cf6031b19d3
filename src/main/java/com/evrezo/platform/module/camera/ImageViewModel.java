/*
 * Holds one file of the session gallery; isSelected starts true and setItemSelected flips it on
 * each tap, and selected() tells onDone whether to keep it.
 */
package com.evrezo.platform.module.camera;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.evrezo.platform.basev2.NavViewModel;

import java.io.File;

public class ImageViewModel extends NavViewModel {

    public final ObservableBoolean isSelected=new ObservableBoolean(true);
    public final ObservableField<File> image=new ObservableField<>();
    public final File file;

    public ImageViewModel(File f) {
        this.file=f;
        image.set(f);
    }

    public boolean selected(){
        return isSelected.get();
    }

    public void setItemSelected(){
        isSelected.set(!isSelected.get());
    }
}
