/*
 * Drives the answer rules of one gig's task forms through the screens. Each test logs in, opens
 * the gig's task list and scrolls until the wanted row shows. It then opens that task's form,
 * whose title carries the task number and, for required tasks, a trailing "*". Afterwards it
 * checks the messages the form shows, what NEXT and PREV do and, in one case, what the server
 * stored for the answer.
 */
package com.evrezo.platform;

import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FormRulesTest extends ExecutionJobTest {

    /**
     * Scrolls the list in steps of 4 up to position 20 and stops once the row's text is on screen;
     * if it never appears, the wait inside openTask fails.
     */
    private void openCerealTask(String row, String title) {
        logInAsAna();
        openTasks("Cereal Aisle Reset");
        for (int position = 0; position <= 20 && !host.texts().contains(row); position += 4) host.scrollList("question_list", position);
        openTask(row, title);
    }

    /**
     * True when any text on screen contains the message.
     */
    private boolean tells(String message) {
        return host.texts().contains(message);
    }

    @Test
    public void aRequiredTaskStopsNextUntilAnsweredAndPrevKeepsTheAnswer() {
        openCerealTask("* Is the cereal display set up?", "3: Is the cereal display set up? *");

        host.tap("next_button");
        host.settle();
        // NEXT on an unanswered required task leaves the same form open and shows the message
        // instead.
        assertTrue(host.texts(), tells("3: Is the cereal display set up? *") && tells("This question needs an answer."));

        host.tapText("Partially");
        next("4: Which items are in stock?");
        host.tap("prev_button");
        waitForTask("3: Is the cereal display set up? *");
        // After PREV the earlier message is gone and the chosen option is still checked.
        assertFalse(host.texts(), tells("This question needs an answer."));
        // Finds the options group in the same row as "Partially" and reads the label of its
        // checked button.
        RadioGroup options = (RadioGroup) host.viewIn("Partially", "options");
        assertEquals("Partially", ((TextView) options.findViewById(options.getCheckedRadioButtonId())).getText().toString());
    }

    @Test
    public void anAnswerTypedJustBeforeNextIsKept() {
        openCerealTask("Any comments about the visit?", "9: Any comments about the visit?");

        // The field is typed without settling before NEXT, so the answer must still be picked up
        // on the way out.
        host.type("input", "Shelf looks tidy");
        next("10: When is the next delivery?");
        host.back();
        // Going back leaves the form, and the answer reaches the server only later, so the test
        // waits until a value is stored for that data type id.
        host.waitFor(() -> !answer("5001", 7110).isEmpty());
        assertEquals("Shelf looks tidy", answer("5001", 7110));
    }

    @Test
    public void aNumberOutsideItsRangeIsFlagged() {
        openCerealTask("* How many facings does the oat cereal have?", "6: How many facings does the oat cereal have? *");

        typeAnswer("75");
        // 75 raises the range warning and 12 clears it.
        assertTrue(host.texts(), tells("The answer is outside the expected range. Please check it."));
        typeAnswer("12");
        assertFalse(host.texts(), tells("The answer is outside the expected range. Please check it."));
    }

    @Test
    public void nextGoesOnPastAShownWarningHoldsOnAnErrorUntilTheAnswerIsCorrected() {
        openCerealTask("* How many facings does the oat cereal have?", "6: How many facings does the oat cereal have? *");
        typeAnswer("75");
        assertTrue(host.texts(), tells("The answer is outside the expected range. Please check it."));
        // The range warning does not block NEXT, which moves on to task 7 and then task 8.
        next("7: What is the shelf price of the oat cereal?");
        next("8: Store manager's phone number");

        typeAnswer("555");
        // Tapping NEXT twice shows that the invalid phone number still holds the form even after
        // its message has appeared.
        host.tap("next_button");
        host.settle();
        host.tap("next_button");
        host.settle();

        assertTrue(host.texts(), tells("8: Store manager's phone number") && tells("The phone number is not valid. Please check it."));

        typeAnswer("(217) 555-0188");
        assertFalse(host.texts(), tells("The phone number is not valid. Please check it."));
        // A valid number clears the error and NEXT moves on.
        next("9: Any comments about the visit?");
    }

    @Test
    public void aPhoneNumberMustBeAValidNumber() {
        openCerealTask("Store manager's phone number", "8: Store manager's phone number");

        typeAnswer("555");
        assertTrue(host.texts(), tells("The phone number is not valid. Please check it."));
        typeAnswer("(217) 555-0142");
        assertFalse(host.texts(), tells("The phone number is not valid. Please check it."));
    }

    @Test
    public void anAmountTakesAtMostTwoDecimals() {
        openCerealTask("What is the shelf price of the oat cereal?", "7: What is the shelf price of the oat cereal?");

        // The keys go in one by one, so the field refuses the third decimal and "3.499" ends as
        // "3.49".
        host.typeKeys("input", "3.499");

        assertEquals("3.49", ((TextView) host.view("input")).getText().toString());
    }

    @Test
    public void aBarcodeMustHaveAValidCheckDigit() {
        openCerealTask("Scan the barcode of Oat Cereal 500g.", "13: Scan the barcode of Oat Cereal 500g.");

        // These 12 digits fit the UPC-A check: odd-position digits 0+2+4+6+8+0=20, times 3 is 60,
        // plus even-position digits 1+3+5+7+9=25 makes 85. The check digit must therefore be 5, so
        // a final 1 fails and a final 5 passes.
        typeAnswer("012345678901");
        assertTrue(host.texts(), tells("The barcode format is not valid."));
        typeAnswer("012345678905");
        assertFalse(host.texts(), tells("The barcode format is not valid."));
    }

    @Test
    public void theDateWorkedStaysBetweenTheGigsStartAndToday() {
        openCerealTask("Which day did you do the work?", "19: Which day did you do the work?");
        host.settle();
        SimpleDateFormat shown = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        Calendar day = Calendar.getInstance();

        day.add(Calendar.DAY_OF_MONTH, 3);
        // A day 3 days ahead is picked, and the shown date is held back to today.
        host.setDate("date_picker", day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        host.tap("set_button");
        assertTrue(host.texts(), tells(shown.format(Calendar.getInstance().getTime())));

        host.tap("date_set");
        // Going back 13 days from there gives 10 days ago, which is held at yesterday; that makes
        // yesterday the earliest day this gig allows.
        day.add(Calendar.DAY_OF_MONTH, -13);
        host.setDate("date_picker", day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        host.tap("set_button");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -1);
        assertTrue(host.texts(), tells(shown.format(start.getTime())));
    }

    @Test
    public void aStepTasksFollowUpsComeAfterAYesOnly() {
        openCerealTask("* Is there a competitor display in the aisle?", "16: Is there a competitor display in the aisle? *");

        host.tapText("Yes");
        host.tap("next_button");
        host.settle();
        String afterYes = host.texts();
        host.tap("prev_button");
        waitForTask("16: Is there a competitor display in the aisle? *");
        host.tapText("No");
        host.tap("next_button");
        host.settle();
        // After No, NEXT skips the photo follow-up entirely, yet still moves past task 16.
        String afterNo = host.texts();

        assertTrue(afterYes, afterYes.contains("Take a photo of the competitor display."));
        assertFalse(afterNo, afterNo.contains("Take a photo of the competitor display."));
        assertFalse(afterNo, afterNo.contains("16: Is there a competitor display in the aisle? *"));
    }
}
