/*
 * Collects photos for one picking session into its own folder, named by a random UUID, under the
 * cached-file camera location. Photos come from two sources. The in-app camera flows through
 * onCameraTake, takePictureSubject, the activity, cameraListener and bytesToFile. The device
 * camera app is handled by counting MediaStore images before launch, then, on return, taking the
 * rows added since and moving those judged panoramic into the folder. Each saved photo raises
 * counter and the shown count. showAllImages fills itemList from the folder, onDone moves the
 * selected files to the picture folder and returns their paths as the "files" result, and cleanup
 * deletes the folder.
 */
package com.evrezo.platform.module.camera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.events.LaunchCameraEvent;
import com.evrezo.platform.utils.ViewUtil;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraViewModel extends NavViewModel {
    /**
     * Number of photos saved this session; it changes only in callbacks observed on uiScheduler.
     */
    private int counter;
    public final ObservableField<String> count=new ObservableField<>("");
    /**
     * Emitted by onCameraTake and consumed by CameraActivity, which triggers the actual capture.
     */
    public final PublishSubject<Boolean> takePictureSubject=PublishSubject.create();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LaunchCameraEvent event) {
    }


    public final ObservableList<ImageViewModel> itemList = new ObservableArrayList<>();
    public final ObservableBoolean progress = new ObservableBoolean();
    public final ViewUtil.OnItemClickListener<ImageViewModel> itemClickListener=item->item.setItemSelected();
    /**
     * Every item uses the image_item layout; 2 and 1 are binding variable ids for the item and the
     * click listener that the layout must declare.
     */
    public final OnItemBind<ImageViewModel> onItemBind = (itemBinding, position, item) -> {
        itemBinding.set(2, R.layout.image_item);
        itemBinding.bindExtra(1,itemClickListener);
    };
    public final ObservableBoolean showFiles=new ObservableBoolean(false);
    private static final int REQUEST_PANORAMA_PHOTO = 1234;
    /**
     * Chosen once per view model, so each session writes to a separate folder.
     */
    private final String folderName= UUID.randomUUID().toString();

    public void onCameraTake(){
        takePictureSubject.onNext(true);
    }

    public final CameraListener cameraListener=new CameraListener() {
        @Override
        public void onPictureTaken(PictureResult result) {
            // The count rises only after the file is fully written; errors are swallowed, so a
            // failed write leaves the count unchanged.
            compositeDisposable.add(bytesToFile(result).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(aBoolean -> {
               counter++;
               count.set(String.valueOf(counter));
            },err->{
            }));
        }
    };

    private Observable<Boolean> bytesToFile(PictureResult result){
        return Observable.create(e->{
            // getRootFolder creates the session folder if needed, so the new file always has a
            // parent directory.
            File f=new File(getRootFolder(), photoIntentHelper.getCaptureFileName());
            f.createNewFile();
            FileOutputStream outputStream=new FileOutputStream(f);
            try {
                outputStream.write(result.getData());
                outputStream.flush();
            } finally {
                // The stream is closed even when the write throws; the exception then reaches the
                // error handler instead of onNext.
                outputStream.close();
            }
            e.onNext(true);
            e.onComplete();
        });
    }

    private File getRootFolder(){
        File f=new File(cachedFileManager.getCameraLocation());
        File rootFolder=new File(f,folderName);
        // Called on every access, so the folder is recreated if it was removed.
        rootFolder.mkdirs();
        return rootFolder;
    }

    public void showAllImages(){
        File[] files=getRootFolder().listFiles();
        // Cleared first so that repeated calls do not add the same files twice.
        itemList.clear();
        for(File f:files){
            itemList.add(new ImageViewModel(f));
        }
        showFiles.set(true);
    }

    public void onDone(){
        progress.set(true);
        // The result is delivered after a one-second delay; progress stays on when this succeeds
        // because the screen finishes, and it is reset only on error.
        compositeDisposable.add(selectFiles().subscribeOn(ioScheduler).delay(1, TimeUnit.SECONDS).observeOn(uiScheduler).subscribe(list->{
            start(activity -> {
                Intent intent=new Intent();
                // selectFiles builds an ArrayList, which is what makes this cast to Serializable
                // hold.
                intent.putExtra("files", (Serializable) list);
                activity.setResult(Activity.RESULT_OK,intent);
            });
            finish();
        },e->{
            e.printStackTrace();
            progress.set(false);
        }));
    }

    private int imageCountBefore = 0;

    public void openDeviceCamera() {
        Cursor cursor = loadCursor();
        // Remembers how many MediaStore images exist before launch, so rows at positions from this
        // count onward are treated as new.
        imageCountBefore = cursor.getCount();
        cursor.close();
        start(activity -> {
            // The result returns through onActivityResult under REQUEST_PANORAMA_PHOTO; resultCode
            // is not checked, so new images are looked for even if the user cancels.
            Intent intent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
            activity.startActivityForResult(intent, REQUEST_PANORAMA_PHOTO);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PANORAMA_PHOTO:
                checkNewImages();
                break;
        }
    }

    private void checkNewImages() {
        Cursor cursor = loadCursor();
        // Example: with 100 images before launch and 103 now, this returns the paths of rows 100
        // to 102.
        String[] paths = getImagePaths(cursor, imageCountBefore);
        cursor.close();
        if (paths != null && paths.length > 0) {
            // Filtering runs on ioScheduler because isPanoramaImage may decode image bounds from
            // disk.
            compositeDisposable.add(Observable.just(Arrays.asList(paths)).subscribeOn(ioScheduler)
                    .flatMapIterable(item -> item).filter(path -> {
                        File file = new File(path);
                        return isPanoramaImage(file);
                    })
                    .toList()
                    .toObservable()
                    .observeOn(uiScheduler)
                    .subscribe(results -> {
                        int size=0;
                        for (String panoramaImagePath : results) {
                            File panoramaImage = new File(panoramaImagePath);
                            // Each panorama is moved into the session folder under a fresh capture
                            // name, and size counts how many were moved.
                            photoIntentHelper.move(panoramaImage,new File(getRootFolder(),photoIntentHelper.getCaptureFileName()));
                            size++;
                        }
                        if(size>0){
                            counter+=size;
                            count.set(String.valueOf(counter));
                        }
                    }));
        }
    }

    private Point getImageSize(File file) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // Reads only the dimensions into the options, without allocating pixel memory.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
        return new Point(bitmapOptions.outWidth, bitmapOptions.outHeight);
    }

    private boolean isPanoramaImage(File file) {
        if (file.exists()) {
            // A path containing "pano" in any letter case counts as a panorama without checking
            // its size.
            if (file.getAbsolutePath().toLowerCase().contains("pano")) {
                return true;
            }
            Point size = getImageSize(file);
            // Example: 4000x1500 gives 4000 > 3000, a panorama; 3000x1500 is not, because equal
            // does not pass.
            if (size.x > (size.y * 2)) {
                return true;
            }
        }
        return false;
    }

    private Observable<List<String>> selectFiles(){
        return Observable.create(e->{
            List<String> files=new ArrayList<>();
            // Only itemList is scanned, which showAllImages fills; items start selected, so every
            // shown file is included unless the user deselected it.
            for(ImageViewModel m:itemList){
                if(m.selected()){
                    File f=moveFile(m.file);
                    String path=f.getAbsolutePath();
                    if(!TextUtils.isEmpty(path)){
                        files.add(path);
                    }
                }
            }
            e.onNext(files);
            e.onComplete();
        });
    }

    private File moveFile(File oldLocation){
        return photoIntentHelper.moveToPictureFolder(oldLocation);
    }


    @Override
    public void cleanup() {
        // Items are cleaned first, then the folder is deleted off the UI thread; this deletion is
        // not added to compositeDisposable.
        for(ImageViewModel m:itemList){
            m.cleanup();
        }
        Completable.fromAction(()->{
            cachedFileManager.delete(getRootFolder());
        }).subscribeOn(ioScheduler).observeOn(ioScheduler).subscribe();
        super.cleanup();
    }

    public void onBack(){
        // While the file list is open, back closes it instead of finishing the screen.
        if(showFiles.get()){
            showFiles.set(false);
        }else{
            finish();
        }
    }

    private Cursor loadCursor() {
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns._ID};
        // Sorted by DATE_ADDED ascending, so the newest rows come last, which getImagePaths relies
        // on.
        return appContext.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Images.ImageColumns.DATE_ADDED);
    }

    private String[] getImagePaths(Cursor cursor, int fromImageCount) {
        // A count of zero or less returns null, and checkNewImages checks for that.
        int count = cursor.getCount() - fromImageCount;
        if (count <= 0)
            return null;
        String[] paths = new String[count];
        int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        for (int i = fromImageCount; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            paths[i - fromImageCount] = cursor.getString(dataColumnIndex);
        }
        return paths;
    }
}
