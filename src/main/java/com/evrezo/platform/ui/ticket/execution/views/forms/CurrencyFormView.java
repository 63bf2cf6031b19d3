/*
 * Shows an input field for amounts next to a currency label and limits typing to two digits after
 * a decimal separator. initView inflates the layout, looks up the input and the label, lets the
 * base class finish setup, and then installs the nested InputFilter on the input. Android runs
 * that filter on every edit, and the filter either keeps the edit or drops the inserted text.
 */
package com.evrezo.platform.ui.ticket.execution.views.forms;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrezo.platform.R;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;
import com.evrezo.platform.ui.views.inputs.ValidableEditText;

public class CurrencyFormView extends InputFormView {

  private TextView currency;

  public CurrencyFormView(Context context) {
    super(context);
  }

  public CurrencyFormView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public CurrencyFormView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initView(Context context) {
    inflate(context, R.layout.task_currency_form_view, this);
    input = (ValidableEditText) findViewById(R.id.input);
    currency = (TextView) findViewById(R.id.currency);
    super.initView(context);

    // setFilters replaces the input's whole filter array, so after this call the decimal filter is
    // the only filter on the input.
    InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = new DecimalDigitsInputFilter(2);

    input.setFilters(filterArray);
  }

  private class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * Constructor.
     *
     * @param decimalDigits maximum decimal digits
     */
    public DecimalDigitsInputFilter(int decimalDigits) {
      this.decimalDigits = decimalDigits;
    }

    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
        int dstart, int dend) {
      // Finds the first '.' or ',' in the current text, and either one counts as the separator.
      // Returning null keeps the edit as typed, while returning "" drops the inserted text.
      int dotPos = -1;
      int len = dest.length();
      for (int i = 0; i < len; i++) {
        char c = dest.charAt(i);
        if (c == '.' || c == ',') {
          dotPos = i;
          break;
        }
      }

      if (dotPos >= 0) {
        if (source.equals(".") || source.equals(",")) {
          return "";
        }
        // An edit that ends at or before the separator changes the whole-number part, so it is
        // always allowed.
        if (dend <= dotPos) {
          return null;
        }
        // The count includes the separator itself. With 2 allowed digits, "1.5" has len 3 and
        // dotPos 1, giving 2, so one more digit is accepted; "1.55" gives 3, so further input is
        // refused.
        int decimalDigitsDest = len - dotPos;
        if (decimalDigitsDest > decimalDigits) {
          return "";
        }
      }
      return null;
    }
  }
}
