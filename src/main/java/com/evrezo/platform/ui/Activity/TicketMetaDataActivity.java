/*
 * Renders the selected ticket's information map as stacked TextViews inside the content layout.
 * Each top-level entry becomes an upper-cased heading, and parseObject then walks its JSON value.
 * Objects and arrays add a label row and recurse one indent level deeper, array elements are keyed
 * by a coloured bullet, and primitives end as key : value rows. getField builds every row,
 * indenting it by level and making values that parse as URLs tappable. formatKey and unCamelCase
 * turn raw keys into readable labels.
 */
package com.evrezo.platform.ui.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.base.adapters.BulletStringAdapter;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.ViewUtil;
import com.google.gson.JsonElement;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Show Ticket Information.
 * <p/>
 * Receives ticket information from Singleton Model
 */

public class TicketMetaDataActivity extends EvrezoBaseActivity {

    String certifications;

    @BindView(R.id.toolbar)
    public ToolBarBackOnly toolbar;

    /**
     * Assigned in safelyOnCreate before any row is built; getField depends on it.
     */
    private LayoutInflater inflater;
    private Map<String, JsonElement> ticketInformation;

    private BulletStringAdapter bulletStringAdapter;

    private ListView listView;
    private TextView blank;


    protected Unbinder unbinder;

    @Override
    protected void safelyOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ticket_meta);
        ButterKnife.bind(this);

        toolbar.setTitle(getResources().getString(R.string.ticket_info_upper));
        ticketInformation = singleTicketModel.getSelectedTicketBean().getTicketInformation();


        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.content);

        for (Map.Entry<String, JsonElement> entry : ticketInformation.entrySet()) {
            // The value is then parsed with an empty key, so no second label appears and nested
            // fields start at indent one.
            linearLayout.addView(getField(formatKey(entry.getKey()), "", 0, true)); // add parent key
            parseObject("", entry.getValue(), 0, linearLayout); // parse children
        }
    }

    /**
     * Each level of nesting adds one to indentation. A key containing the bullet marker means the
     * value is an array element, and that element gets no label row of its own.
     */
    private void parseObject(String key, JsonElement value, int indentation, LinearLayout parentContainer) {
        if (value.isJsonObject()) { // this is a basic object
            if (key != null && !key.isEmpty() && !key.contains(">" + getString(R.string.bullet_character) + "<//font>"))
                parentContainer.addView(getField(formatKey(key) + ":", null, indentation, false));

            Set<Map.Entry<String, JsonElement>> entrySet = value.getAsJsonObject().entrySet();
            Iterator<Map.Entry<String, JsonElement>> iter = entrySet.iterator();

            int index = 0;

            while (iter.hasNext()) {
                Map.Entry<String, JsonElement> entry = iter.next();

                //special case for object-bullets inside arrays.
                if (index == 0 && key.contains(">" + getString(R.string.bullet_character) + "<//font>")) {
                    parseObject(key + " " + entry.getKey(), entry.getValue(), indentation, parentContainer);
                } else {
                    parseObject(entry.getKey(), entry.getValue(), indentation + 1, parentContainer);
                }

                index++;
            }

        } else if (value.isJsonArray()) { // an array: each element becomes a bullet
            if (key != null && !key.isEmpty() && !key.contains(">" + getString(R.string.bullet_character) + "<//font>"))
                parentContainer.addView(getField(formatKey(key) + ":", null, indentation, false));

            for (JsonElement element : value.getAsJsonArray()) {
                // Each element's key is the bullet wrapped in a font tag with the main blue
                // colour; the other bullet checks search for this marker text.
                parseObject("<font color=\"" + getResources().getColor(R.color.gig_main_blue) + "\">" + getString(R.string.bullet_character) + "<//font>", element, indentation + 1, parentContainer);
            }
        } else if (value.isJsonPrimitive()) // key, value pair
            parentContainer.addView(getField(key.isEmpty() ? "" : formatKey(key), value.getAsString(), indentation, false));
    }

    private View getField(String keyText, String valueText, int indentation, boolean upperCaseKey) {
        // Inflated with no parent, so the row's layout parameters are set explicitly below.
        TextView textView = (TextView) inflater.inflate(R.layout.ticket_meta_item, null);

        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // bullet entries get extra top spacing
        if (keyText.contains(">" + getString(R.string.bullet_character) + "<//font>"))
            textViewParams.setMargins(ViewUtil.dpToPx(indentation * 10), ViewUtil.dpToPx(10), 0, 0);
        else
            textViewParams.setMargins(ViewUtil.dpToPx(indentation * 10), 0, 0, 0);
        textView.setLayoutParams(textViewParams);

        if (valueText == null || valueText.isEmpty()) {
            // upperCaseKey upper-cases the key; only top-level headings pass true.
            textView.setText(Html.fromHtml((upperCaseKey ? keyText.toUpperCase() : keyText) + (valueText == null || valueText.isEmpty() ? "" : " : " + valueText)));
        } else {
            try {
                // The constructor accepts only values with a protocol Java recognizes, such as one
                // starting with https:. Plain text such as 12 throws and falls to the catch, which
                // shows it unlinked.
                final URL url = new URL(valueText);
                String link = "<font color=\"" + getResources().getColor(R.color.gig_main_blue) + "\" >" + url + "</font> ";

                textView.setText(Html.fromHtml((upperCaseKey ? keyText.toUpperCase() : keyText) + " : " + link));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the row opens the URL through the inherited intent helper.
                        intentUtil.launchActionView(TicketMetaDataActivity.this, url.toString());
                    }
                });


            } catch (MalformedURLException ignored) {

                textView.setText(Html.fromHtml((upperCaseKey ? keyText.toUpperCase() : keyText) + " : " + valueText));

            }
        }

        return textView;
    }

    private String formatKey(String key) {

        // Example: ticket_id becomes ticket id, then Ticket id; dueDate becomes DueDate, then Due
        // Date. An empty key throws at substring.
        key = key.replace("_", " ");
        key = key.substring(0, 1).toUpperCase() + key.substring(1);
        key = unCamelCase(key);

        return key;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // automatically handles when the back button is pressed on the toolbar
        finish();
        // Any menu item finishes the activity, not only the toolbar's back button.
        return super.onOptionsItemSelected(item);
    }

    public static String unCamelCase(String str) {
        // Inserts a space where a lowercase letter meets an uppercase one. It also inserts one
        // before an uppercase letter that follows a letter and is followed by a lowercase one. So
        // ticketID becomes ticket ID and HTMLParser becomes HTML Parser.
        return str.replaceAll("(?<=\\p{Ll})(?=\\p{Lu})|(?<=\\p{L})(?=\\p{Lu}\\p{Ll})", " ");
    }

    @Override
    protected void safelyOnResume() {
        EvrezoApp.trackScreen("TicketSugar more information");
        super.safelyOnResume();
    }

    @Override
    public void safelyOnDestroy() {

    }

}
