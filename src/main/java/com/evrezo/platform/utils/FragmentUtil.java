/*
 * Shows and removes dialog fragments by tag through a FragmentManager. Showing first removes any
 * fragment already under the same tag, so a tag never holds two dialogs at once. The download and
 * progress helpers both route through showDialogFragment.
 */
package com.evrezo.platform.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrezo.platform.ui.dialogs.DownloadDialogFragment;
import com.evrezo.platform.ui.dialogs.ProgressDialogFragment;

public class FragmentUtil {

  /**
   * Creates the download dialog, shows it under DownloadDialogFragment.TAG, and returns it so the
   * caller can update or dismiss it.
   */
  public static DownloadDialogFragment showDownloadProgressDialog(FragmentManager fragmentManager,
       String text, boolean isCancelable) {
    DownloadDialogFragment downloadDialogFragment = DownloadDialogFragment
           .newInstance(text, isCancelable);
    FragmentUtil.showDialogFragment(downloadDialogFragment, DownloadDialogFragment.TAG,
            fragmentManager);
    return downloadDialogFragment;
  }

  public static void showProgressDialogFragment(ProgressDialogFragment progressDialogFragment,
                                                String tag, FragmentManager fragmentManager) {
    showDialogFragment(progressDialogFragment, tag, fragmentManager);
  }

  public static void showDialogFragment(DialogFragment dialogFragment, String tag, FragmentManager fragmentManager) {
    try {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      Fragment prev = fragmentManager.findFragmentByTag(tag);
      if (prev != null) {
        // The removal is committed on its own, and a transaction can't be committed twice, so a
        // fresh one is opened for show.
        ft.remove(prev).commitAllowingStateLoss();
        ft = fragmentManager.beginTransaction();
      }
      // show adds the dialog under tag and commits the transaction.
      dialogFragment.show(ft, tag);
    } catch (Exception e) {
      // Exceptions are only logged, and the dialog is then not shown.
      AppLogger.error("FragmentUtil showDialogFragment B " + e.toString());
    }
  }

  public static void removeDialogFragment(String tag, FragmentManager fragmentManager) {
    // A null manager makes this a no-op.
    if (fragmentManager == null) {
      return;
    }
    FragmentTransaction ft = fragmentManager.beginTransaction();
    Fragment prev = fragmentManager.findFragmentByTag(tag);
    // Only removes a fragment that is currently added; commitAllowingStateLoss lets the removal
    // run after the activity state is saved.
    if (prev != null && prev.isAdded()) {
      ft.remove(prev).commitAllowingStateLoss();
    }
  }
}
