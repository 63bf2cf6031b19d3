package com.evrezo.platform.module.profile.update;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.evrezo.platform.R;
import com.evrezo.platform.basev2.NavViewModel;
import com.evrezo.platform.data.models.SessionModel;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.evrezo.platform.utils.DateModel;
import com.evrezo.platform.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class UpdateProfileViewModel extends NavViewModel {

    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    public final ObservableField<String> paypal = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> bio = new ObservableField<>("");
    public final ObservableField<String> occupation = new ObservableField<>("");
    /**
     * Starts as format hint text. setField never writes an empty value, so the hint stays until a
     * stored birthday is loaded or a date is picked.
     */
    public final ObservableField<String> birthDate = new ObservableField<>("MM/DD/YYYY");
    public final ObservableField<String> streetAddress = new ObservableField<>("");
    public final ObservableField<String> city = new ObservableField<>("");
    public final ObservableField<String> state = new ObservableField<>("");
    public final ObservableField<String> zip = new ObservableField<>("");

    /**
     * Validation messages bound to the inputs. saveProfile sets them, and the subscriptions in
     * initialize reset each one to null when its field changes.
     */
    public final ObservableField<String> firstNameError = new ObservableField<>("");
    public final ObservableField<String> paypalError = new ObservableField<>("");
    public final ObservableField<String> lastNameError = new ObservableField<>("");

    /**
     * Indexes into the matching key string-array resource. Index 0 is the default, and
     * getSpinnerValue turns it into an empty string, so the first key means nothing chosen.
     */
    public final ObservableInt maritalStatusSelection = new ObservableInt(0);
    public final ObservableInt genderStatusSelection = new ObservableInt(0);
    public final ObservableInt educationStatusSelection = new ObservableInt(0);
    public final ObservableInt employmentStatusSelection = new ObservableInt(0);
    public final ObservableInt incomeStatusSelection = new ObservableInt(0);

    public final ObservableBoolean isCrossmark = new ObservableBoolean(false);
    public final ObservableBoolean isCrowdsource = new ObservableBoolean(false);
    public final ObservableBoolean progress = new ObservableBoolean(false);
    /**
     * A percentage from 0 to 100 set by setProgressDetails. Integer division truncates it: 5 of 7
     * fields gives 500 / 7 = 71.
     */
    public final ObservableInt progressValue = new ObservableInt(0);


    /**
     * Holds the color resource picked for the strength band in setProgressDetails.
     */
    public final ObservableInt progressColor = new ObservableInt(0);


    public final ObservableField<String> profileStrength = new ObservableField<>();


    /**
     * The 7 fields are first name, last name, address1 and phone, plus the three comma parts of
     * address2. Crowdsource adds 9 more fields, which gives 16.
     */
    public final static int TOTAL_COUNT = 7; // field count for non-crowdsource profile

    public final static int TOTAL_COUNT_CROWDSOURCE = 16; // field count for crowdsource profile
    /**
     * Percent thresholds: below 50 is weak, 50 to 79 is good, 80 and above is strong.
     */
    public final static int GOOD = 50;
    public final static int STRONG = 80;

    /**
     * refresh flips this value. Only the change matters to observers, not whether it is true or
     * false.
     */
    public final ObservableBoolean scrollToTop = new ObservableBoolean();

    /**
     * Null until a birthday is parsed or picked. While it is null, getBirthday returns an empty
     * string.
     */
    private DateTime birthDateSelected;
    private int updatedCount;


    public UpdateProfileViewModel() {

        init();
    }

    public void initialize() {
        // Editing a field removes the error that saveProfile showed for it, so a stale message
        // does not stay under new input.
        compositeDisposable.add(RxUtils.toObservable(firstName).subscribe(s -> firstNameError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(lastName).subscribe(s -> lastNameError.set(null)));
        compositeDisposable.add(RxUtils.toObservable(paypal).subscribe(s -> paypalError.set(null)));
        initializeUserFields();
    }

    /**
     * Null and "" are not counted. Values passed in from address2 are already trimmed, so a blank
     * comma part does not count either.
     */
    private void incrementFieldCounter(String field) {
        if (!TextUtils.isEmpty(field)) {
            updatedCount++;
        }
    }

    /**
     * Scores the customer's stored data, not the current inputs. It counts non-empty fields,
     * divides by the total for the organization type, and picks a color and label from the result.
     * For example, a non-crowdsource user with names, phone and an address2 of "X, Y" has 5 of 7
     * fields, which gives 71 and the orange "good" band.
     */
    private void setProgressDetails(CustomerVo customerVo) {
        updatedCount = 0;


        incrementFieldCounter(customerVo.firstName);
        incrementFieldCounter(customerVo.lastName);
        incrementFieldCounter(customerVo.address1);
        incrementFieldCounter(customerVo.phoneNumber);
        // Part 0 is the city, part 1 the state and part 2 the zip. Missing trailing parts are not
        // counted, and an empty middle part such as in "X,,Z" counts nothing.
        if (!TextUtils.isEmpty(customerVo.address2)) {
            String[] address_fields = customerVo.address2.split(",");
            if (address_fields.length >= 3) {
                incrementFieldCounter(address_fields[2].trim());
            }
            if (address_fields.length >= 2) {
                incrementFieldCounter(address_fields[1].trim());
            }
            if (address_fields.length >= 1) {
                incrementFieldCounter(address_fields[0].trim());
            }
        }
        // Reads isCrowdsource, which initializeUserFields sets before calling this method. Calling
        // it before that flag is set would use the wrong field set and total.
        if (isCrowdsource.get()) {
            incrementFieldCounter(customerVo.paypal);
            incrementFieldCounter(customerVo.birthday);
            incrementFieldCounter(customerVo.gender);
            incrementFieldCounter(customerVo.bio);
            incrementFieldCounter(customerVo.occupation);
            incrementFieldCounter(customerVo.maritalStatus);
            incrementFieldCounter(customerVo.educationLevel);
            incrementFieldCounter(customerVo.employmentStatus);
            incrementFieldCounter(customerVo.householdIncome);
        }
        int progress_count = isCrowdsource.get() ? TOTAL_COUNT_CROWDSOURCE : TOTAL_COUNT;
        progressValue.set(updatedCount * 100 / progress_count);
        progressColor.set(1);
        // Chooses the band from the already truncated percentage, so 79.9 becomes 79 and stays
        // "good".
        if (progressValue.get() < GOOD) {
            progressColor.set(R.color.red);
            profileStrength.set(getString(com.evrezo.platform.R.string.weak));
        } else if (progressValue.get() < STRONG) {
            progressColor.set(com.evrezo.platform.R.color.orange);
            profileStrength.set(getString(com.evrezo.platform.R.string.good));
        } else {
            progressColor.set(com.evrezo.platform.R.color.green);
            profileStrength.set(getString(com.evrezo.platform.R.string.strong));
        }


    }

    /**
     * Changes only the value that getBirthday and the picker use. The birthDate display text is
     * not updated here.
     */
    public void setBirthDate(DateTime date) {
        birthDateSelected = date;
    }

    /**
     * Requires a current user with a non-null organization, because both are dereferenced.
     * setField skips empty values, so a field the user leaves empty in storage keeps whatever text
     * it already showed.
     */
    public void initializeUserFields() {
        CustomerVo user = sessionModel.getUser();

        setField(firstName, user.firstName);
        setField(lastName, user.lastName);
        setField(paypal, user.paypal);
        setField(phone, user.phoneNumber);
        setField(bio, user.bio);
        setField(occupation, user.occupation);

        // These flags must be set before setProgressDetails runs below, because that method reads
        // isCrowdsource.
        isCrossmark.set(user.organization.isCrossmark());
        isCrowdsource.set(user.organization.isCrowdsource());

        updateDateFieldsAndHints(user);

        setField(streetAddress, user.address1);
        // Splits the stored "city,state,zip" string the same way setProgressDetails does. With
        // fewer than three parts, the missing fields keep their current text.
        if (!TextUtils.isEmpty(user.address2)) {
            String[] address_fields = user.address2.split(",");
            if (address_fields.length >= 3) {
                setField(zip, address_fields[2].trim());
            }
            if (address_fields.length >= 2) {
                setField(state, address_fields[1].trim());
            }
            if (address_fields.length >= 1) {
                setField(city, address_fields[0].trim());
            }
        }
        // Spinner initial selection
        setSpinnerValue(maritalStatusSelection, user.maritalStatus, com.evrezo.platform.R.array.list_marital_key);
        setSpinnerValue(educationStatusSelection, user.educationLevel, com.evrezo.platform.R.array.list_education_level_key);
        setSpinnerValue(employmentStatusSelection, user.employmentStatus, com.evrezo.platform.R.array.list_employment_key);
        setSpinnerValue(genderStatusSelection, user.gender, com.evrezo.platform.R.array.list_gender_key);
        setSpinnerValue(incomeStatusSelection, user.householdIncome, com.evrezo.platform.R.array.list_household_income_key);
        // Runs last so the score reflects the organization flags set above.
        setProgressDetails(user);

    }

    /**
     * Expects at least 10 characters that start with a yyyy-MM-dd date. Anything after that, such
     * as a time part, is cut off before parsing, and the display text is set in MM/dd/yyyy.
     */
    protected void updateDateFieldsAndHints(CustomerVo user) {
        if (!TextUtils.isEmpty(user.birthday)) {
            String bdayStr = user.birthday.substring(0, 10);
            birthDateSelected = dateTools.parse(bdayStr, "yyyy-MM-dd");
            setField(birthDate, dateTools.formatDateTime(birthDateSelected, "MM/dd/yyyy"));

        }
    }

    /**
     * Formats back to the same yyyy-MM-dd form the loader parses. When no date has been loaded or
     * picked, it returns an empty string so that value is sent on save.
     */
    public String getBirthday() {
        if (birthDateSelected != null) {
            return dateTools.formatDateTime(birthDateSelected, "yyyy-MM-dd");
        }
        return "";
    }

    /**
     * Selects the index of an exact key match in the array. An empty status or an unknown key
     * leaves the current selection as it is, which starts at 0.
     */
    protected void setSpinnerValue(ObservableInt spinnerModel, String status, final int arrayResId) {
        String[] keysAry = getStringArray(arrayResId);
        if (!TextUtils.isEmpty(status)) {
            if (Arrays.asList(keysAry).indexOf(status) > -1) {
                spinnerModel.set(Arrays.asList(keysAry).indexOf(status));
            }

        }
    }

    /**
     * The selection must be a valid index into the array. Returning an empty string for the first
     * key makes an unset choice be sent as empty rather than as that key.
     */
    public String getSpinnerValue(ObservableInt spinnerModel, final int arrayResId) {
        String[] keysAry = getStringArray(arrayResId);
        String key = keysAry[spinnerModel.get()];

        if (key.equals(keysAry[0]))
            return "";
        return key;
    }

    /**
     * Never overwrites with null or an empty string, so fields keep their defaults or earlier
     * values.
     */
    protected void setField(ObservableField<String> field, String value) {
        if (!TextUtils.isEmpty(value))
            field.set(value);
    }

    /**
     * Limits the picker to dates between 70 and 16 years before today and opens it at the current
     * selection. The model is passed on through datePickerDialog.
     */
    public void pickDate() {
        DateModel dateModel = new DateModel();
        dateModel.setMaxDate(DateTime.now().minusYears(16));
        dateModel.setMinDate(DateTime.now().minusYears(70));
        dateModel.setSelectedDate(birthDateSelected);
        dateModel.setDateSetListener((datePicker, year, month, day) -> {
            // The Android date listener gives a 0-based month, hence the +1. withDate keeps the
            // current time of day, which neither date format shows.
            birthDateSelected = DateTime.now().withDate(year, month + 1, day);
            setField(birthDate, dateTools.formatDateTime(birthDateSelected, "MM/dd/yyyy"));
        });

        datePickerDialog.onNext(dateModel);
    }


    /**
     * Runs every validator before deciding, so all failing fields show their errors at once. Valid
     * names go in trimmed. The crowdsource check uses the session's organization, not the
     * isCrowdsource field.
     */
    public void saveProfile() {
        Map<String, Object> fields = new HashMap<>();
        boolean isError = false;
        String strFirstName = firstName.get().trim();
        String error = fieldValidationUtils.verifyFirstName(strFirstName);
        if (!TextUtils.isEmpty(error)) {
            firstNameError.set(error);
            isError = true;
        } else {
            fields.put("first_name", strFirstName);
        }

        String strLastName = lastName.get().trim();
        error = fieldValidationUtils.verifyLastName(strLastName);
        if (!TextUtils.isEmpty(error)) {
            lastNameError.set(error);
            isError = true;
        } else {
            fields.put("last_name", strLastName);
        }

        // IF Crowdsource, validate paypal
        if (sessionModel.getOrg().isCrowdsource()) {
            String strPaypal = paypal.get().trim();
            error = fieldValidationUtils.validatePaypalEmail(strPaypal);
            if (!TextUtils.isEmpty(error)) {
                isError = true;
                paypalError.set(error);
            } else {
                fields.put("paypal_email", strPaypal);
            }
            // An unset spinner sends an empty string, through getSpinnerValue.
            fields.put("marital_status", getSpinnerValue(maritalStatusSelection, com.evrezo.platform.R.array.list_marital_key).trim());
            fields.put("household_income", getSpinnerValue(incomeStatusSelection, com.evrezo.platform.R.array.list_household_income_key).trim());
            fields.put("employment_status", getSpinnerValue(employmentStatusSelection, com.evrezo.platform.R.array.list_employment_key).trim());
            fields.put("gender", getSpinnerValue(genderStatusSelection, com.evrezo.platform.R.array.list_gender_key).trim());
            fields.put("education_level", getSpinnerValue(educationStatusSelection, com.evrezo.platform.R.array.list_education_level_key).trim());
            // Bio and occupation are sent as typed, without trimming, including empty values.
            fields.put("bio", bio.get());
            fields.put("occupation", occupation.get());
            fields.put("birthday", getBirthday());
        }
        fields.put("phonenumber", phone.get());
        fields.put("address_line_1", streetAddress.get());
        // Joins with a plain "," and no spaces, so city X and zip Z with an empty state become
        // "X,,Z". That string splits back into the same positions on load. If all three parts are
        // empty, an empty string is sent.
        List<String> list = new ArrayList<>();
        list.add(city.get());
        list.add(state.get());
        list.add(zip.get());
        if (!list.get(0).isEmpty() || !list.get(1).isEmpty() || !list.get(2).isEmpty()) {
            fields.put("address_line_2", TextUtils.join(",", list));
        } else {
            fields.put("address_line_2", "");
        }

        // only send when no field failed validation
        if (fields.size() > 0 && !isError) {
            sessionModel.updateUserData(fields);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SessionModel.CurrentUserEvent event) {
        switch (event.type) {
            case STARTED:
                progress.set(true);
                break;
            case SUCCEEDED:
                progress.set(false);
                initializeUserFields();
                break;
            case FAILED:
                progress.set(false);
                break;

        }
    }

    @Override
    public void refresh() {
        scrollToTop.set(!scrollToTop.get());
    }
}
