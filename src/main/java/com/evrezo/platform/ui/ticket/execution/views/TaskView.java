package com.evrezo.platform.ui.ticket.execution.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.constants.DatatypeIcons;
import com.evrezo.platform.data.interfaces.INestedQuestionModel;
import com.evrezo.platform.data.interfaces.ITicketExecutionModel;
import com.evrezo.platform.data.vos.AttachmentVo;
import com.evrezo.platform.data.vos.ErrorVo;
import com.evrezo.platform.data.vos.execution.NestedQuestionStateVo;
import com.evrezo.platform.data.vos.execution.QuestionVo;
import com.evrezo.platform.ui.ticket.execution.views.base.BaseFormView;
import com.evrezo.platform.ui.ticket.execution.views.base.InputFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.BarcodeFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.BarcodeScannerFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.BulkBarcodeFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.CheckboxesFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.CurrencyFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.DateFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.DateTimeFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.FreeTextFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.HintFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.MultiChoiceFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.NumberFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.PhoneNumberFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.PhotoFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.SelfDirectedFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.SignatureFormView;
import com.evrezo.platform.ui.ticket.execution.views.forms.TimeFormView;
import com.evrezo.platform.ui.views.buttons.AttachmentButton;
import com.evrezo.platform.utils.ICallBack;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Shows one question: title, description, type label, attachments and an answer form. Answer forms
 * are created once per type key and then reused.
 */
public class TaskView extends RelativeLayout {
    @BindView(R.id.attachments_title) public TextView attachmentsTitle;
    @BindView(R.id.label_type) public TextView labelType;
    @BindView(R.id.icon_type) public ImageView iconType;
    @BindView(R.id.filter_img) public ImageView filterImg;
    @BindView(R.id.question_title) public HtmlTextView questionTitle;
    @BindView(R.id.question_target) public HtmlTextView questionTarget;
    @BindView(R.id.question_description) public HtmlTextView questionDescription;
    @BindView(R.id.answer_holder) public FrameLayout answersHolder;
    @BindView(R.id.attachments_holder) public LinearLayout attachmentsHolder;
    @BindView(R.id.flexbox) public FlexboxLayout flexbox;

    private QuestionVo question;
    private String ticketId;
    private ITicketExecutionModel ticketExecutionModel;
    private String questionRootType; // root question type of a nested question
    private INestedQuestionModel nestedQuestionModel; // model holding nested question logic
    private NestedQuestionStateVo questionState; // current navigation state of the nested question
    /**
     * The key is the question type, or stepTaskType for STEP_TASK. One form per key stays in
     * answersHolder for the life of this view.
     */
    private HashMap<String, BaseFormView> taskViewBank;
    private ICallBack<String> showWarningCallback;

    protected Unbinder unbinder;

    public TaskView(Context context) {
        super(context);
        initView(context);
    }

    public TaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context)
    {
        inflate(context, R.layout.task_view, this);
        initBindings();
    }

    @Override
    protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      // The null check and reset stop a second detach from reaching unbind, which throws once the
      // bindings are cleared.
      if (unbinder != null) {
        unbinder.unbind();
        unbinder = null;
        // After detach the model is gone, so initBindings must run again before setQuestion is
        // called on this view.
        ticketExecutionModel = null;
      }
    }

    private void updateAttachmentsTitle( AttachmentVo[] attachments ){

        // Clears the previous question's buttons so repeated calls do not stack them.
        flexbox.removeAllViews();

        String text;
        // Only a count of exactly one uses the singular string. Zero and two or more use the
        // plural, so 3 formats the plural with 3.
        if( attachments.length == 1 )
            text = getResources().getString(R.string.n_attachment);
        else
            text = getResources().getString(R.string.n_attachments);

        // The chosen string must take one format argument for the count.
        attachmentsTitle.setText(String.format(text, attachments.length ));

        for (AttachmentVo attachment : attachments){
            AttachmentButton button = new AttachmentButton(getContext());

            if( attachment.isImage() ){
                button.setAttachmentAsThumbnail(attachment);
            } else {
                button.setAttachment(attachment);
            }

            button.setOnClickListener(new OnAttachmentClicked());
            flexbox.addView(button);
        }
    }

    private class OnAttachmentClicked implements OnClickListener {
        @Override
        public void onClick(View v) {
            AttachmentVo vo = ((AttachmentButton) v).getData();
            // Opening the attachment is left to whoever subscribes to RequestOpenAttachment on the
            // default bus.
            EventBus.getDefault().post(new RequestOpenAttachment(vo));
        }
    }

    private void hideAllForms(){

        // Every child of answersHolder must be a BaseFormView, or this cast throws.
        for( int nChild = 0; nChild < answersHolder.getChildCount(); nChild++ ){
            ((BaseFormView) answersHolder.getChildAt(nChild)).setVisibility(GONE);
        }

    }

    /**
     *  This method creates a new BaseFormView for the current question.
     *  Creation is delegated to each individual form for independent
     *  configurations for each.
     *
     * @return BaseFormView that has been instantiated.
     */
    private BaseFormView createViewForm(){
        BaseFormView taskView = null;
        // Uses the same key rule as updateAnswerHolder and the bank lookups. If it differed, the
        // lookup would miss and a new form would be created on every visit.
        String key = question.type.equals("STEP_TASK") ? question.stepTaskType : question.type;
        switch (key){
            case "HINT":
                taskView = new HintFormView(getContext());
                break;
            case "PHONE_NUMBER":
                taskView = new PhoneNumberFormView(getContext());
                break;
            case "FREE_TEXT":
                taskView = new FreeTextFormView(getContext());
                break;
            case "NUMBER":
                taskView = new NumberFormView(getContext());
                break;
            case "DATE_TIME":
                taskView = new DateTimeFormView(getContext());
                break;
            case "DATE":
                taskView = new DateFormView(getContext());
                break;
            case "TASK":
                taskView = new HintFormView(getContext());
                break;
            case "TIME":
                taskView = new TimeFormView(getContext());
                break;
            case "BARCODE":
                // The org setting is read only when the form is created. Because the form is then
                // cached for BARCODE, a later change does not swap it.
                boolean showScannerForm = EvrezoApp.getAppComponent().getSessionModel().getOrg().isCrowdsource();
                taskView = showScannerForm ? new BarcodeScannerFormView(getContext()) :
                        new BarcodeFormView(getContext());
                break;
            case "BULK_BARCODE":
                taskView = new BulkBarcodeFormView(getContext());
                break;
            case "PHOTO":
                taskView = new PhotoFormView(getContext());
                break;
            case "MULTIPLE_CHOICE":
                taskView = new MultiChoiceFormView(getContext());
                break;
            case "MULTI_SELECT":
            // Both types use one form class but get separate bank entries.
            case "CHECKBOXES":
                taskView = new CheckboxesFormView(getContext());
                break;
            case "SIGNATURE":
                taskView = new SignatureFormView(getContext());
                break;
            case "CURRENCY":
                taskView = new CurrencyFormView(getContext());
                break;
            case "SELF_DIRECTED":
                taskView = new SelfDirectedFormView(getContext());
                break;
        }
        // An unknown key returns null and caches nothing. The answer area then stays empty, and
        // creation is tried again for the next question.
        if( taskView != null ){
            // Add new view to view bank
            taskViewBank.put(key, taskView);
            // Add new view to layout
            taskView.setVisibility(GONE);
            // Added hidden; updateAnswerHolder decides which form shows.
            answersHolder.addView(taskView);
        }
        return taskView;
    }

    private void updateAnswerHolder()
    {
        // Hides every form first so only the current question's form ends up visible.
        hideAllForms();

        String stepTaskType = question.type.equals("STEP_TASK") ? question.stepTaskType : question.type;
        BaseFormView taskView = taskViewBank.get(stepTaskType);
        if(taskView == null)
            taskView = createViewForm();
        if (taskView != null) {
            // The root type and nested model are set before setQuestion on the form. A null root
            // type means a top-level question, so any nested state left from earlier is reset.
            if (questionRootType != null) {
                taskView.setQuestionRootType(questionRootType, nestedQuestionModel);
            } else {
                taskView.resetQuestionRootType();
            }

            // This checks question.type, not stepTaskType, so a STEP_TASK never receives a bulk
            // nested model.
            if (question.type.equals("SELF_DIRECTED") || question.type.equals("BULK_BARCODE")) {
                INestedQuestionModel model = ticketExecutionModel.getBulkNestedQuestionModel(questionState, ticketId);
                taskView.setNestedModel(model);
            }
            // Clears an error left on this reused form by the previous question.
            taskView.errorMsg.setVisibility(GONE);
            taskView.setQuestion(question);
            taskView.setVisibility(VISIBLE);
        }
    }

    /**
     * Initializes the question, setting all view elements based on the given question
     *
     * @param ticketId id of ticket with the question
     * @param question question to be processed
     */
    private void initializeQuestion(String ticketId, QuestionVo question) {

        // The filter button is shown only for SELF_DIRECTED questions.
        if(question.type.equals("SELF_DIRECTED")){
            filterImg.setVisibility(VISIBLE);
        } else {
            filterImg.setVisibility(GONE);
        }

        // Stored first because the lookups below and updateAnswerHolder read them.
        this.ticketId = ticketId;
        this.question = question;

        String description = question.getQuestionText(); // Pull the description.
        if(TextUtils.isEmpty(description)){
            questionDescription.setVisibility(View.GONE);
        } else {
            questionDescription.setHtml(description);
            questionDescription.setVisibility(View.VISIBLE);
        }

        String title = question.getQuestionTitle(); // Pull title from question.
        String number = ticketExecutionModel.getQuestionNo(ticketId, question.getStringId()); // Pull question number from question.
        // For example "3" becomes "3: ", and an empty number adds no prefix. getQuestionNo must
        // not return null.
        number = number.isEmpty() ? "" : number + ": "; // String for question number.

        // Hints replace their own title with the instruction label.
        if ( question.type.equals("HINT") ) { // For hints, show the number followed by the instruction label.
            title = number + getResources().getString(R.string.instruction);
        } else { // For everything else...
            // Compared case-insensitively, so "Date Worked" also matches. questionText must be
            // non-null here.
            if( question.questionText.toLowerCase().equals("date worked") ){ // This question text gets the date body title instead
                title = getResources().getString(R.string.date_body);
            }
            // Nested questions use their own numbering in place of the ticket-level number.
            if (questionRootType != null) { // Show nested question number as well if question is nested
                title = ticketExecutionModel.getNestedQuestionNo(ticketId, question, nestedQuestionModel)
                        + ": " + title;
            } else {
                title = number + title;
            }
        }

        // The title is rendered as HTML, so the asterisk is added as markup.
        if(question.required){ // Don't display asterisk if question isn't required.
          title = title + "<b><font color=\"#EC407A\"> * </font></b>";
        }
        questionTitle.setHtml(title);

        // Set the datatype label.
        iconType.setImageResource(DatatypeIcons.ICON_TYPES.get(question.type));
        iconType.getDrawable().setColorFilter(getResources().getColor(R.color.gray_6), PorterDuff.Mode.SRC_ATOP);
        String packageName = getContext().getPackageName();
        // Needs a string resource named exactly like question.type. Otherwise getIdentifier
        // returns 0 and getString throws Resources.NotFoundException.
        int r_string_id = getResources().getIdentifier(question.type, "string", packageName);
        labelType.setText(getResources().getString(r_string_id));

        // BULK_BARCODE never shows attachments here, and a null or empty array hides the section.
        if(!question.type.equals("BULK_BARCODE") && question.attachments != null && question.attachments.length > 0){
            updateAttachmentsTitle(question.attachments); // Prepare attachments
            attachmentsHolder.setVisibility(VISIBLE);     // Show attachments
        } else {
            attachmentsHolder.setVisibility(GONE);        // Otherwise, hide it
        }

        questionTarget.setVisibility(GONE);
        // targetName must be non-null. An empty name keeps the target line hidden.
        if(question.targetName.length() > 0){
            questionTarget.setHtml(question.targetName);
            questionTarget.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds task view for a stepTask question that is part of a nested form
     *
     * @param ticketId ID of ticket containing the question
     * @param question question to be processed
     * @param questionRootType root type of modelled stepTask question (used by stepTask question only)
     * @param nestedQuestionModel model used to hold state of nested questions
     */
    public void setQuestion(String ticketId, QuestionVo question, String questionRootType, INestedQuestionModel nestedQuestionModel) {
        // The nested fields are set before initializeQuestion because it reads questionRootType to
        // build the title.
        this.questionRootType = questionRootType;
        this.nestedQuestionModel = nestedQuestionModel;
        initializeQuestion(ticketId, question);
        updateAnswerHolder();
    }

    /**
     * Builds task view for a question
     *
     * @param ticketId ID of ticket containing the question
     * @param question question to be processed
     * @param questionState keeps track of SELF_DIRECTED/FILTER_OPTION question state
     */
    public void setQuestion(String ticketId, QuestionVo question, NestedQuestionStateVo questionState) {
        // Clears the nested fields so a view reused after a nested question shows top-level
        // numbering. questionState reaches only the bulk model for SELF_DIRECTED and BULK_BARCODE.
        this.questionState = questionState;
        this.questionRootType = null;
        this.nestedQuestionModel = null;
        initializeQuestion(ticketId, question);
        updateAnswerHolder();
    }

    /**
     * Displays an error response on a view within a question.
     *
     * @param errorVo with error to be displayed.
     */
    public void showError(ErrorVo errorVo){

        // Until a question is set there is no form to show the error on.
        if (question == null)
            return;

        // An error is shown when NEXT or PREV holds, after onQuit stopped the typing forms taking
        // input; the held form takes its question again so the corrected answer still reaches it.
        BaseFormView heldForm = taskViewBank.get(question.type.equals("STEP_TASK") ? question.stepTaskType : question.type);
        if (heldForm instanceof InputFormView || heldForm instanceof BulkBarcodeFormView)
            heldForm.setQuestion(question);

        switch (question.type) {
            case "STEP_TASK":
                // Looks up the form under the same key it was stored with.
                taskViewBank.get(question.stepTaskType).showError(errorVo);
                break;
            default:
                taskViewBank.get(question.type).showError(errorVo);
                break;
        }

    }

    /**
     * Checks if any warning message has been displayed for the current question.
     *
     * @return Returns true if any unanswered/unreviewed warning message is still being
     * displayed for the current question, false otherwise.
     */
    public boolean isWarningOn(){

        if (question == null)
            return false;

        switch (question.type) {
            case "STEP_TASK":
                return taskViewBank.get(question.stepTaskType).isWarningOn();
            default:
                return taskViewBank.get(question.type).isWarningOn();
        }

    }

    /**
     * Delegates the onQuit() function to any subviews (e.g. NumberFormView) that might need to do stuff
     * before exiting.
     */
    public void onQuit(){

        // Without a question or type there is nothing to save.
        if( question != null && question.type != null ) {
            switch (question.type) {
                case "SELF_DIRECTED":
                case "BULK_BARCODE": {
                    // The result of onQuit for these forms is not passed to updateQuestion.
                    taskViewBank.get(question.type).onQuit();
                    break;
                }
                case "STEP_TASK": {
                    // Ensure updated step task question gets saved
                    QuestionVo updatedQuestion = taskViewBank.get(question.stepTaskType).onQuit();
                    // nestedQuestionModel is null for top-level questions.
                    ticketExecutionModel.updateQuestion(updatedQuestion, nestedQuestionModel);
                    break;
                }
                default: {
                    // Ensure updated question gets saved
                    QuestionVo updatedQuestion = taskViewBank.get(question.type).onQuit();
                    ticketExecutionModel.updateQuestion(updatedQuestion, nestedQuestionModel);
                    break;
                }
            }
        }
    }

    /**
     * Delegates the delegateNext() function to any subviews (e.g. SelfDirectedFormView) that might need to
     * move to the next page in their list of questions.
     */
    public boolean delegateNext(){
        // Requires a question to be set before it is called.
        switch (question.type) {
            case "SELF_DIRECTED":
            case "BULK_BARCODE":
                return taskViewBank.get(question.type).delegateNext();
            case "STEP_TASK":
                return taskViewBank.get(question.stepTaskType).delegateNext();
            default:
                // false means this view did not handle the step.
                return false;
        }
    }

    /**
     * Delegates the delegatePrevious() function to any subviews (e.g. SelfDirectedFormView) that might need
     * to move to the previous page in their list of questions.
     */
    public boolean delegatePrevious(){
        if( question != null ) {
            switch (question.type) {
                case "SELF_DIRECTED":
                case "BULK_BARCODE":
                    return taskViewBank.get(question.type).delegatePrevious();
                case "STEP_TASK":
                    return taskViewBank.get(question.stepTaskType).delegatePrevious();
            }
        }
        // Also returns false when no question has been set.
        return false;
    }

    /**
     * Sets the result of a barcode read into the question's target bullet.
     * Returns a String with the key of a found target.
     *
     * @return String with the key of the found target.
     */
    public String setBarcodeResult(String barcode){

        // Requires a question to be set. The form's class follows the org setting at creation
        // time, so the cast is chosen by instanceof.
        if( question.type.equals("BARCODE") ){
            if (taskViewBank.get(question.type) instanceof BarcodeScannerFormView){
                BarcodeScannerFormView barcodeScannerFormView = (BarcodeScannerFormView) taskViewBank.get(question.type);
                barcodeScannerFormView.setResult(barcode);
            } else {
                BarcodeFormView barcodeFormView = (BarcodeFormView) taskViewBank.get(question.type);
                barcodeFormView.setResult(barcode);
            }
        }

        if( question.type.equals("BULK_BARCODE") ){
            BulkBarcodeFormView bulkBarcodeFormView = (BulkBarcodeFormView) taskViewBank.get(question.type);
            return bulkBarcodeFormView.setResult(barcode);
        }

        // BARCODE and all other types return an empty string. Only BULK_BARCODE reports the key of
        // a found target.
        return "";

    }

    /**
     * Changes the targets list adapter's result if the type is BULK_BARCODE
     * or SELF_DIRECTED
     *
     */
    public void updateTargetSelection(){

        if( question == null) return;

        if( question.type.equals("BULK_BARCODE") ){
            BulkBarcodeFormView bulkBarcodeFormView = (BulkBarcodeFormView) taskViewBank.get(question.type);
            // The form may not exist yet if no question of this type has been shown.
            if( bulkBarcodeFormView != null ){
                bulkBarcodeFormView.updateTargetSelection();
            }
        }

        if( question.type.equals("SELF_DIRECTED") ){
            SelfDirectedFormView selfDirectedFormView = (SelfDirectedFormView) taskViewBank.get(question.type);
            if( selfDirectedFormView != null ){
                selfDirectedFormView.updateTargetSelection();
            }
        }

    }

    /**
     * Use Butter knife to bind stuff and collect task view by task view type.
     */
    public void initBindings(){

        // Binding must come before any use of the view fields below.
        unbinder = ButterKnife.bind(this, this);
        ticketExecutionModel = EvrezoApp.getAppComponent().getTicketExecutionModel();

        taskViewBank = new HashMap<String, BaseFormView>();
        // Forms of an earlier bank were unbound when this view was detached; they leave with it.
        answersHolder.removeAllViews();

        // ticketId and question are read when the button is clicked, not now. The context must be
        // an AppCompatActivity, or the cast throws.
        filterImg.setOnClickListener(view -> EvrezoApp.getAppComponent()
                .getIntentUtil()
                .launchSelfDirectedFilter((AppCompatActivity) getContext(),
                        ticketId, question.getStringId()));
    }

    /**
     * Event carrying the attachment to open, posted on the default EventBus.
     */
    public static class RequestOpenAttachment{
        public AttachmentVo attachment;

        public RequestOpenAttachment(AttachmentVo attachment) {
            this.attachment = attachment;
        }
    }

}
