/*
 * Builds FAQ data as a two-level tree of HelpSectionFaqsModel objects. The static
 * loadCategoryDeatails creates eighteen top-level entries. For each of the first seventeen, it
 * calls a private addAnswerN method on that entry, which appends one child entry holding the
 * answer text. All question, number and answer text comes from
 * $InternalALPlugin.getStringNoDefaultValue, given the MplFaqsActivity and a string resource id.
 * The color field keeps a color resource id, not a resolved color value. The getters and setters
 * pass the lists by reference, so the caller and the model share the same list objects.
 */
package com.obrelia.mplframework.model.helpsection;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplFaqsActivity;

import java.util.ArrayList;

/**
 * This Model is a POJO Class which contains setters and getter for FAQs.
 */
public class HelpSectionFaqsModel {
    /**
     * Question text on a top-level entry, answer text on a child entry.
     */
    private String FaqsName;
    /**
     * Number label text: null on child entries, since nothing sets it there, and the empty string
     * on the eighteenth top-level entry.
     */
    private String FaqsNumber;
    /**
     * Color resource id such as R.color.colorTextPrimary, not an ARGB value; stays 0 on child
     * entries because they never get a color.
     */
    private int color;
    /**
     * Initialized eagerly so the addAnswer methods can append without a null check; it stays
     * non-null unless setHelpSectionFaqsChildModels is given null.
     */
    private ArrayList<HelpSectionFaqsModel> helpSectionFaqsChildModels = new ArrayList<>();
    /**
     * Starts empty; within this class only setHelpFaqSelected replaces it, and nothing here adds
     * items.
     */
    private ArrayList<String> helpFaqSelected = new ArrayList<>();

    /**
     * Adds the answer to the first question as a child entry.
     */
    private void addAnswer1(MplFaqsActivity mplFaqsActivity) {
        // The child gets only its name, so it has a null number, color 0 and its own empty lists;
        // calling the method again on the same entry appends a second, identical child.
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q1_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    /**
     * Same steps as addAnswer1, reading R.string.faq_q2_ans; each addAnswerN differs only in the
     * resource id and appends to the list of the entry it is called on.
     */
    private void addAnswer2(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q2_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer3(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q3_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer4(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q4_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    /**
     * Like the others, this is private and is called only from loadCategoryDeatails, on the
     * matching fifth entry.
     */
    private void addAnswer5(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q5_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer6(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q6_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer7(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q7_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }


    private void addAnswer8(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q8_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer9(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q9_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    /**
     * Reads R.string.faq_q10_ans for the tenth entry; the resource suffix and the question number
     * must stay in step when entries are added or reordered.
     */
    private void addAnswer10(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q10_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer11(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q11_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer12(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q12_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer13(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q13_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer14(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q14_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer15(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q15_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    private void addAnswer16(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q16_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    /**
     * Reads R.string.faq_q17_ans; entry seventeen is the last one that gets an answer child.
     */
    private void addAnswer17(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q17_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }

    /**
     * Appends a child built from the same R.string.faq_q17_ans text as addAnswer17, so calling
     * both on one entry would give it two identical answer children.
     */
    private void generateChildren17(MplFaqsActivity mplFaqsActivity) {
        HelpSectionFaqsModel helpSectionFaqsModel = new HelpSectionFaqsModel ( );
        helpSectionFaqsModel.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q17_ans) );
        helpSectionFaqsChildModels.add ( helpSectionFaqsModel );
    }


    /**
     * Builds the list of FAQ entries, each with its question, number, answer and color.
     * The last entry has no number and no answer.
     */
    public static ArrayList<HelpSectionFaqsModel> loadCategoryDeatails(MplFaqsActivity mplFaqsActivity) {
        // Every call builds a new list and new entries, so changes a caller makes to the result do
        // not affect a later call.
        ArrayList<HelpSectionFaqsModel> arrayList = new ArrayList<> ( );

        // Each block follows the same pattern: create the entry, set the question text and number
        // label, append its answer child, set its color, then add it to the list. The list order
        // is the order of these blocks.
        HelpSectionFaqsModel model = new HelpSectionFaqsModel ( );
        model.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q1) );
        model.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.one) );
        // Instance call on the new entry, so the answer child lands in this entry's own child list
        // and not in any other's.
        model.addAnswer1 ( mplFaqsActivity );
        // Stores the resource id itself, so whoever draws the entry must resolve it to a color.
        model.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model );


        HelpSectionFaqsModel model2 = new HelpSectionFaqsModel ( );
        model2.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q2) );
        model2.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.two) );
        model2.addAnswer2 ( mplFaqsActivity );
        model2.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model2 );


        HelpSectionFaqsModel model3 = new HelpSectionFaqsModel ( );
        model3.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q3) );
        model3.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.three) );
        model3.addAnswer3 ( mplFaqsActivity );
        model3.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model3 );


        HelpSectionFaqsModel model4 = new HelpSectionFaqsModel ( );
        model4.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q4) );
        model4.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.four) );
        model4.addAnswer4 ( mplFaqsActivity );
        model4.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model4 );

        // The fifth entry: question R.string.faq_q5, label R.string.five, answer through
        // addAnswer5.
        HelpSectionFaqsModel model5 = new HelpSectionFaqsModel ( );
        model5.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q5) );
        model5.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.five) );
        model5.addAnswer5 ( mplFaqsActivity );
        model5.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model5 );


        HelpSectionFaqsModel model6 = new HelpSectionFaqsModel ( );
        model6.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q6) );
        model6.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.six) );
        model6.addAnswer6 ( mplFaqsActivity );
        model6.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model6 );


        HelpSectionFaqsModel model7 = new HelpSectionFaqsModel ( );
        model7.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q7) );
        model7.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.seven) );
        model7.addAnswer7 ( mplFaqsActivity );
        model7.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model7 );


        HelpSectionFaqsModel model8 = new HelpSectionFaqsModel ( );
        model8.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q8) );
        model8.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.eight) );
        model8.addAnswer8 ( mplFaqsActivity );
        model8.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model8 );


        HelpSectionFaqsModel model9 = new HelpSectionFaqsModel ( );
        model9.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q9) );
        model9.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.nine) );
        model9.addAnswer9 ( mplFaqsActivity );
        model9.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model9 );


        // From here the number labels use word-named resources such as R.string.ten through
        // R.string.seventeen, matching the question index.
        HelpSectionFaqsModel model10 = new HelpSectionFaqsModel ( );
        model10.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q10) );
        model10.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.ten) );
        model10.addAnswer10 ( mplFaqsActivity );
        model10.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model10 );


        HelpSectionFaqsModel model11 = new HelpSectionFaqsModel ( );
        model11.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q11) );
        model11.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.eleven) );
        model11.addAnswer11 ( mplFaqsActivity );
        model11.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model11 );


        HelpSectionFaqsModel model12 = new HelpSectionFaqsModel ( );
        model12.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q12) );
        model12.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.twelve) );
        model12.addAnswer12 ( mplFaqsActivity );
        model12.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model12 );


        HelpSectionFaqsModel model13 = new HelpSectionFaqsModel ( );
        model13.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q13) );
        model13.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.thirteen) );
        model13.addAnswer13 ( mplFaqsActivity );
        model13.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model13 );


        HelpSectionFaqsModel model14 = new HelpSectionFaqsModel ( );
        model14.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q14) );
        model14.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.fourteen) );
        model14.addAnswer14 ( mplFaqsActivity );
        model14.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model14 );


        HelpSectionFaqsModel model15 = new HelpSectionFaqsModel ( );
        model15.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q15) );
        model15.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.fifteen) );
        model15.addAnswer15 ( mplFaqsActivity );
        model15.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model15 );


        HelpSectionFaqsModel model16 = new HelpSectionFaqsModel ( );
        model16.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q16) );
        model16.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.sixteen) );
        model16.addAnswer16 ( mplFaqsActivity );
        model16.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model16 );

        // Seventeenth entry, the last one built with a number label and an answer child.
        HelpSectionFaqsModel model17 = new HelpSectionFaqsModel ( );
        model17.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q17) );
        model17.setFaqsNumber ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.seventeen) );
        model17.addAnswer17 ( mplFaqsActivity );
        model17.setColor ( R.color.colorTextPrimary );
        arrayList.add ( model17 );

        // The eighteenth entry differs from the others: no addAnswer call, so its child list stays
        // empty, and it uses a different color.
        HelpSectionFaqsModel model18 = new HelpSectionFaqsModel ( );
        model18.setFaqsName ( $InternalALPlugin.getStringNoDefaultValue (mplFaqsActivity, R.string.faq_q18) );
        // The empty string rather than null, so code that reads the label gets a non-null value
        // for this entry.
        model18.setFaqsNumber ( "" );
        // R.color.colorLink instead of R.color.colorTextPrimary, the only top-level entry colored
        // differently.
        model18.setColor ( R.color.colorLink );
        arrayList.add ( model18 );

        // Eighteen entries: seventeen with one answer child each, then the one without a number or
        // answer.
        return arrayList;
    }

    public int getColor() {
        return color;
    }

    public String getFaqsName() {
        return FaqsName;
    }

    public String getFaqsNumber() {
        return FaqsNumber;
    }

    /**
     * Returns the list object itself, so items a caller adds show up in this model.
     */
    public ArrayList<String> getHelpFaqSelected() {
        return helpFaqSelected;
    }

    /**
     * Returns the live child list; for entries from loadCategoryDeatails it holds one answer
     * entry, or none for the eighteenth.
     */
    public ArrayList<HelpSectionFaqsModel> getHelpSectionFaqsChildModels() {
        return helpSectionFaqsChildModels;
    }

    /**
     * Expects a color resource id, as loadCategoryDeatails passes, not a resolved color.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setFaqsName(String faqsName) {
        FaqsName = faqsName;
    }

    public void setFaqsNumber(String faqsNumber) {
        FaqsNumber = faqsNumber;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list are seen through
     * getHelpFaqSelected.
     */
    public void setHelpFaqSelected(ArrayList<String> helpFaqSelected) {
        this.helpFaqSelected = helpFaqSelected;
    }

    /**
     * Swaps in the given list; any addAnswer call made afterwards appends to that list instead of
     * the earlier one.
     */
    public void setHelpSectionFaqsChildModels(ArrayList<HelpSectionFaqsModel> helpSectionFaqsChildModels) {
        this.helpSectionFaqsChildModels = helpSectionFaqsChildModels;
    }

}
