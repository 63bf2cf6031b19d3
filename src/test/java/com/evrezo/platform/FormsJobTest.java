/*
 * Drives one gig's task list from the first step to the last on the device screen, answering each
 * kind of question in turn: single choice, multi-choice, number, price, phone, free text, date,
 * duration, time of day and barcode. Every next call expects the following question's heading, so
 * the steps must stay in the order the gig's questions come in. After the list is left, the test
 * polls the server and then checks the stored value for each answered question of gig 5001, one
 * number per question from 7104 to 7114.
 */
package com.evrezo.platform;

import com.evrezo.platform.ui.ticket.execution.QuestionListActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FormsJobTest extends ExecutionJobTest {

    @Test
    public void eachFormTakesItsAnswerAndTheServerKeepsThem() {
        logInAsAna();
        openTasks("Cereal Aisle Reset");
        openTask("Instruction Read the planogram and the reset instructions before you start.", "1: Instruction");
        assertTrue(host.texts(), host.texts().contains("Read the planogram and the reset instructions before you start."));
        next("2: Check in with the manager of store 1182.");

        // The instruction and check-in steps are only passed; question 3 is the first whose answer
        // is checked below.
        next("3: Is the cereal display set up? *");
        host.tapText("No");
        next("4: Which items are in stock?");
        // Both taps stay selected; the server must then hold them as one value joined by '|', in
        // the order tapped here.
        host.tapText("Oat Cereal");
        host.tapText("Granola Bars");
        next("5: Select every issue you see on the shelf.");
        host.tapText("Missing tags");
        next("6: How many facings does the oat cereal have? *");
        typeAnswer("12");
        next("7: What is the shelf price of the oat cereal?");
        typeAnswer("3.49");
        next("8: Store manager's phone number");
        typeAnswer("(217) 555-0142");
        next("9: Any comments about the visit?");
        typeAnswer("Shelf looks tidy");
        next("10: When is the next delivery?");
        host.setDate("date_picker", 2027, Calendar.JANUARY, 15);
        host.tap("set_button");
        assertTrue(host.texts(), host.texts().contains("January 15, 2027"));
        next("11: What time did you arrive?");
        // The duration 1 h 30 min is stored as 5400, that is 1 × 3600 + 30 × 60 seconds.
        host.setTime("time_picker", 1, 30);
        host.tap("set_button");
        assertTrue(host.texts(), host.texts().contains("01 h 30 min"));
        next("12: When was the display installed?");
        // The three wheel turns must land on 03:45 PM, which is later checked as 15:45 on today's
        // date.
        host.turnWheel("hour_picker", 2);
        host.turnWheel("minute_picker", 45);
        host.turnWheel("am_pm", 1);
        host.tap("set_button");
        assertTrue(host.texts(), host.texts().contains("03:45 PM"));
        next("13: Scan the barcode of Oat Cereal 500g.");
        typeAnswer("012345678905");
        host.back();
        host.waitFor(() -> host.activity() instanceof QuestionListActivity);

        // The time-of-day answer is expected as today's date at 15:45:00 local time, written out
        // in UTC, so the expected value is built the same way here rather than fixed, and the
        // check holds in any time zone.
        Calendar installed = Calendar.getInstance();
        installed.set(Calendar.HOUR_OF_DAY, 15);
        installed.set(Calendar.MINUTE, 45);
        installed.set(Calendar.SECOND, 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Answers reach the server only after the list is left, so this waits until the last one
        // (7114) is there before any value is checked.
        host.waitFor(() -> !answer("5001", 7114).isEmpty());
        assertEquals("No", answer("5001", 7104));
        assertEquals("Oat Cereal|Granola Bars", answer("5001", 7105));
        assertEquals("Missing tags", answer("5001", 7106));
        assertEquals("12", answer("5001", 7107));
        assertEquals("3.49", answer("5001", 7108));
        assertEquals("(217) 555-0142", answer("5001", 7109));
        assertEquals("Shelf looks tidy", answer("5001", 7110));
        // The date answer is expected at midnight with no zone shift, unlike the time of day,
        // which is compared in UTC.
        assertEquals("2027-01-15T00:00:00", answer("5001", 7111));
        assertEquals("5400", answer("5001", 7112));
        assertEquals(utc.format(installed.getTime()), answer("5001", 7113));
        assertEquals("012345678905", answer("5001", 7114));
    }
}
