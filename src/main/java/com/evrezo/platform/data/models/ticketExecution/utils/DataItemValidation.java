/*
 * Checks a question's answer against type-specific rules and returns an ErrorVo describing the
 * first problem found, or null when the answer passes. hasError is the rule-driven entry point and
 * routes only NUMBER and CURRENCY questions to the numeric check. The phone, barcode and photo
 * checks are public and called separately. Most checks read only the first element of the answer's
 * dataItemValue array. Exceptions in the numeric and barcode checks are logged and treated as a
 * pass.
 */
package com.evrezo.platform.data.models.ticketExecution.utils;

import android.content.Context;
import android.content.res.Resources;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.data.managers.interfaces.ICachedFileManager;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.PhotoUrlVo;
import com.evrezo.platform.data.vos.TicketVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.utils.AppLogger;
import com.evrezo.platform.utils.DeviceUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.DecimalFormat;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.validator.routines.CodeValidator;
import org.apache.commons.validator.routines.checkdigit.EAN13CheckDigit;
import org.apache.commons.validator.routines.checkdigit.ISBN10CheckDigit;

public class DataItemValidation {
    /**
     * Tests the first answer value with NumberUtils.isNumber and returns a non-flagged error if it
     * is not a number. Null means the value is acceptable.
     */
    public ErrorVo isNumeric(QuestionVo question, Context context){
        if (!NumberUtils.isNumber(question.answer.dataItemValue[0])) {
            String msg = context.getResources().getString(R.string.msg_answer_not_numeric);
            return new ErrorVo(msg, false);
        }
        return null;
    }

    /**
     * Runs the numeric check first, so a non-numeric answer never reaches the rule evaluation.
     */
    private ErrorVo hasErrorNumberType(JsonObject rules, QuestionVo question, boolean includeTarget){

        ErrorVo errorVo = isNumeric(question, EvrezoApp.getAppComponent().getContext());
        if (errorVo != null){
            return errorVo;
        }

        // Any exception here, from building the CondExpression or converting the value to a
        // Double, is logged and the answer is treated as valid.
        try {
            CondExpression condExpression = new CondExpression(rules,
                    includeTarget);
            String questionValue = question.answer.dataItemValue[0];
            if (questionValue.length() == 0){
                return null;
            }

            JsonPrimitive jsonPrimitive = new JsonPrimitive(Double.valueOf(questionValue));
            // Simple rules go through evaluate, while rules with a top-level $and or $or go
            // through evaluate_rules. On failure, the CondExpression builds the error message
            // itself.
            if (!rules.has("$and") && !rules.has("$or") && (!condExpression.evaluate(
                    jsonPrimitive))) {
                return condExpression.getErrorMessage(EvrezoApp.getAppComponent().getContext());
            }
            else if ((rules.has("$and") || rules.has("$or")) && (!condExpression.evaluate_rules(
                    jsonPrimitive))) {
                return condExpression.getErrorMessage(EvrezoApp.getAppComponent().getContext());
            }
        } catch (Exception ex){
            AppLogger.error("DataItemValidation hasErrorNumberType " + ex.toString());
        }


        return null;
    }

    /**
     * Goes through the photos in order and returns as soon as one photo matches. A photo with no
     * EXIF data is checked before one whose geolocation was refused. Each list is searched for
     * both the cached file path and the original URL, since either form may have been recorded.
     * Returns null when no photo matches or there are no photos.
     */
    public ErrorVo hasPhotoError(QuestionVo question, TicketVo ticket, Context context) {
        ICachedFileManager cachedFileManager = EvrezoApp.getAppComponent().getCachedFileManager();

        if (question.answer.dataItemPhotoValue != null && question.answer.dataItemPhotoValue.length != 0) {
            for (PhotoUrlVo photoUrlVo : question.answer.dataItemPhotoValue) {
                String normalizedUrl = cachedFileManager.getCachedFilePath(photoUrlVo.photoUrl);
                if (question.answer.hasNoExifData.contains(normalizedUrl) || question.answer.hasNoExifData.contains(photoUrlVo.photoUrl)) {
                    return new ErrorVo(context.getString(R.string.photo_geo_tag_warning), false);
                } else if (question.answer.geoLocationRefused.contains(normalizedUrl) || question.answer.geoLocationRefused.contains(photoUrlVo.photoUrl)) {

                    double nearTicketDistance = ticket.getNearTicketDistance();
                    // Formats with at least one integer digit and exactly two decimals, so 0.5
                    // becomes "0.50" and 3.456 becomes "3.46".
                    DecimalFormat formatter = new DecimalFormat("#0.00");
                    String distanceWithUnit = formatter.format(nearTicketDistance);

                    // A mandatory geofence produces an error with the false flag; otherwise the
                    // same distance is reported with the true flag.
                    if (ticket.getSubscriptionData().getGeofenceMandatory()) {
                        return new ErrorVo(String.format(
                                context.getString(R.string.photo_geo_location_error),
                                distanceWithUnit), false);
                    } else {
                        return new ErrorVo(String.format(
                                context.getString(R.string.photo_geo_location_warning),
                                distanceWithUnit), true);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Any value that fails to parse or is not a valid number returns the same invalid-format
     * error.
     */
    public ErrorVo hasErrorPhoneNumberType(QuestionVo question, Context context){
        String phoneNumber = question.answer.dataItemValue[0];

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        Resources resources = context.getResources();
        try {
            // The device locale's country is the default region for numbers written without a
            // country code.
            Phonenumber.PhoneNumber phone = phoneUtil.parse(phoneNumber, getLocale(context).getCountry());

            // Numbers with an international prefix are parsed without a default region
            if (phoneNumber.contains("+")) {
                phone = phoneUtil.parse(phoneNumber, null);
            }

            if (phoneUtil.isValidNumber(phone)) {
                return null;
            }
            return new ErrorVo(resources.getString(R.string.msg_phone_number_invalid_format), false);
        } catch (NumberParseException e) {
            AppLogger.error("DataItemValidation hasErrorPhoneNumberType " + e.toString());
            return new ErrorVo(resources.getString(R.string.msg_phone_number_invalid_format), false);
        }
    }

    public ErrorVo hasErrorBarcodeType(QuestionVo question, Context context) {
        String barcode = question.answer.dataItemValue[0];
        Resources resources = context.getResources();
        try {
            // A null regex and a length of -1 disable both checks, so only the check digit
            // decides.
            CodeValidator validator = new CodeValidator((String) null, -1,
                    EAN13CheckDigit.EAN13_CHECK_DIGIT);
            CodeValidator isbnValidator = new CodeValidator((String) null, -1,
                    ISBN10CheckDigit.ISBN10_CHECK_DIGIT);
            // The code is accepted if either the EAN-13 or the ISBN-10 check digit matches. An
            // exception is logged and treated as valid.
            if (!validator.isValid(barcode) && !isbnValidator.isValid(barcode)) {
                return new ErrorVo(resources.getString(R.string.msg_barcode_invalid_format), false);
            }
        } catch (Exception e) {
            AppLogger.error("DataItemValidation hasErrorBarcodeType " + e.toString());
        }
        return null;
    }

    /**
     * During tests, the region is always "US", so phone parsing does not depend on the device.
     */
    private Locale getLocale(Context context) {
        if (EvrezoApp.get().isRunningTests()) {
            // Hard code US locale in tests
            return new Locale("us", "US");
        }
        Resources resources = context.getResources();
        return DeviceUtil.getLocale(resources);
    }

    public ErrorVo hasError(JsonObject rules, QuestionVo question,
                            boolean includeTarget) {

        // Types other than NUMBER and CURRENCY always return null, with no rules applied.
        switch (question.type) {
            case "NUMBER":
            case "CURRENCY":
                return hasErrorNumberType(rules, question, includeTarget);
        }

        return null;
    }
}
