/*
 * Prints tagged debug, error and notify messages to standard output only when no application
 * instance exists or the app reports that it is running tests; otherwise every call prints
 * nothing.
 */
package com.evrezo.platform.utils;

import com.evrezo.platform.EvrezoApp;

public class AppLogger {

    public static void debug(String message) {
        // A null app is treated like a test run, so plain JVM unit tests without the application
        // still see output.
        if(EvrezoApp.get() == null || EvrezoApp.get().isRunningTests()){
            System.out.println("## TESTS " + message);
        }
    }

    public static void error(String message) {
        if(EvrezoApp.get() == null || EvrezoApp.get().isRunningTests()){
            System.out.println("## TESTS [error] " + message);
        }
    }

    public static void notify(String message) {
        if(EvrezoApp.get() == null || EvrezoApp.get().isRunningTests()){
            System.out.println("## TESTS [notify] " + message);
        }
    }

    public static void stackTrace(){
    }

    /**
     * Yields a leading newline, then one line per frame; a null or empty array gives just the
     * newline.
     */
    private static String buildStackTraceString(StackTraceElement[] stackTraceElements) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        if (stackTraceElements != null && stackTraceElements.length > 0) {
            for (StackTraceElement element : stackTraceElements) {
                builder.append(element.toString() + "\n");
            }

        }
        return builder.toString();
    }
}
