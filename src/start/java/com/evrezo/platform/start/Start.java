package com.evrezo.platform.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app the way Android would, with Robolectric as the host: the manifest's application
 * (EvrezoApp) is created, the launcher activity is started, and each screen is shown: its visible
 * texts are printed and it is drawn to target/screen-N.png.
 *
 * <p>-Dserver=URL is the app's server setting (server_preference), by default the stand-in server
 * on this machine; -Dlocation=LAT,LNG is where the device's GPS puts it. -Dsteps is a ';'-separated list of: type:ID=TEXT, tap:ID (tap:ID*N taps N
 * times), text:VISIBLE TEXT (taps what shows that text), link:URI (opens a link as a browser
 * would), push:JSON (the device's push service delivers a push with this data), notification
 * (taps the latest notification), back, wait:MS.
 * -Dparse.server and -Dparse.applicationId are the app's Parse settings, by default the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private int screen;

    @Test
    public void start() throws Exception {
        String server = System.getProperty("server", "http://127.0.0.1:8089/v1");
        String[] location = System.getProperty("location", "39.7990,-89.6440").split(",");
        // Parse's settings, by default the stand-in's Parse server beside the app's server.
        System.setProperty("parse.server", System.getProperty("parse.server", java.net.URI.create(server).resolve("/parse/").toString()));
        System.setProperty("parse.applicationId", System.getProperty("parse.applicationId", standin.StandInServer.PARSE_APPLICATION_ID));
        Host host = new Host(server, Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        host.launchLauncher();
        show(host, "start");
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            run(host, step.trim());
            host.settle();
            show(host, step.trim());
        }
    }

    private static void run(Host host, String step) throws InterruptedException {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "type":
                String[] idText = arg.split("=", 2);
                host.type(idText[0], idText.length > 1 ? idText[1] : "");
                break;
            case "tap":
                String[] idTimes = arg.split("\\*");
                for (int i = idTimes.length > 1 ? Integer.parseInt(idTimes[1]) : 1; i > 0; i--) host.tap(idTimes[0]);
                break;
            case "text":
                host.tapText(arg);
                break;
            case "link":
                host.link(arg);
                break;
            case "push":
                host.push(arg);
                break;
            case "notification":
                host.tapNotification();
                break;
            case "back":
                host.back();
                break;
            case "wait":
                Thread.sleep(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void show(Host host, String title) throws Exception {
        System.out.println("== " + host.activity().getClass().getSimpleName() + " after '" + title + "' ==");
        System.out.print(host.texts());
        File png = new File("target", "screen-" + (screen++) + ".png");
        host.draw(png);
        System.out.println("(drawn to " + png.getPath() + ")");
    }
}
