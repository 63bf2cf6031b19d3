/*
 * Holds three shared fixed-size thread pools of 10, 3 and 20 threads, created when the class is
 * first used and not shut down here. The cast to ThreadPoolExecutor lets callers read pool figures
 * such as active and queued counts.
 */
package com.evrezo.platform.constants;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class AppThreads {
  public static final ThreadPoolExecutor EXECUTORS =
      (ThreadPoolExecutor) Executors.newFixedThreadPool(10);

  public static final ThreadPoolExecutor DATA_ITEMS_EXECUTORS =
      (ThreadPoolExecutor) Executors.newFixedThreadPool(3);

  public static final ThreadPoolExecutor TICKETS_EXECUTORS =
      (ThreadPoolExecutor) Executors.newFixedThreadPool(20);
}
