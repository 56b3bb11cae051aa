/*
 * Feeds an ExpandableListView with FAQ groups, each showing a title, number and colour from its
 * model, whose children are answer texts. getGroupView and getChildView inflate a fresh row on
 * every call and read straight from the current list, which appendData swaps before asking for a
 * redraw. In groups 0, 8 and 12, getChildView looks up one or two phrases from string resources
 * and passes each through formatUrl, which turns it into a coloured, clickable span with no
 * underline. Taps go to a single static OnLinkClickListener shared by every instance and set
 * through setOnLinkClickListener.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.helpsection.HelpSectionFaqsModel;
import com.obrelia.mplframework.views.MplTextView;

import java.util.ArrayList;
import java.util.List;

public class HelpSectionFaqsAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {

    private List<HelpSectionFaqsModel> mHelpSectionFaqsModelList;
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * Static, so the last listener set applies to every instance of this adapter; it must be set
     * before any link is tapped, because the click handler calls it without a null check.
     */
    private static OnLinkClickListener onLinkClickListener;


    public HelpSectionFaqsAdapter(final Context context, final ArrayList<HelpSectionFaqsModel> faqsModelList) {
        mHelpSectionFaqsModelList = faqsModelList;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    private static OnLinkClickListener getOnLinkClickListener() {
        return onLinkClickListener;
    }

    public interface OnLinkClickListener {
        /**
         * Receives the group position and the tapped phrase; formatUrl, the only caller shown,
         * always passes -1 as childPosition.
         */
        void onHyperLinkTapped(int parentPosition, String subString, int childPosition);
    }

    /**
     * Spans only the first occurrence of hyperLinkText within FaqName, so FaqName must be the text
     * the SpannableString was built from and must contain the phrase; otherwise indexOf gives -1
     * and setSpan rejects the range. For "Email us at help" with "help", both spans cover 12 to
     * 16. The spans are added to the object passed in, which is also the one returned.
     */
    private SpannableString formatUrl(final SpannableString spannableString, final String FaqName, final String hyperLinkText, final int groupPosition) {
         final int startIndexOfLink = FaqName.indexOf(hyperLinkText);
        final int endIndexOfLink = startIndexOfLink + hyperLinkText.length();

        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorLink));
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                getOnLinkClickListener().onHyperLinkTapped(groupPosition, hyperLinkText, -1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that super applies, so the link stands out by colour
                // alone.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, 0);
        spannableString.setSpan(foregroundColorSpan,startIndexOfLink,endIndexOfLink,0 );
        return spannableString;
    }

    public static void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        HelpSectionFaqsAdapter.onLinkClickListener = onLinkClickListener;
    }


    /**
     * Keeps the passed list itself rather than a copy, then redraws; later edits to that list show
     * on the next redraw.
     */
    public void appendData(final List<HelpSectionFaqsModel> helpSectionFaqsModelList) {
        this.mHelpSectionFaqsModelList = helpSectionFaqsModelList;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child model object, while getGroup returns only the group's name string.
        return mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // convertView is not reused: each call inflates a new row, so text or spans from an
        // earlier binding never carry over.
        final View row = inflater.inflate(R.layout.help_section_faqs_child_row, parent, false);
        final TextView textView = row.findViewById(R.id.list_item_text_child);
        textView.setText(mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName());
        // Only these group positions get links; every other group keeps the plain text set above.
        if(groupPosition == 8)
        {
            final String completeString = mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName();
            final String matchString = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.faq_email_link_txt);
            final SpannableString spannableString = new SpannableString(mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName());
            textView.setText(formatUrl(spannableString, completeString, matchString, groupPosition));
        }
        else if(groupPosition == 12) {
            final String completeString = mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName();
            final String match1 = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.acc_btn_tc);
            final String match2 = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.faqs_link_txt);

            SpannableString spannableString = new SpannableString(mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName());
            SpannableString newSpannableString = formatUrl(spannableString, completeString, match1, groupPosition);
            // The new SpannableString copies the first link's spans, so adding the second link
            // leaves the shown text with both.
            SpannableString spannableString1 = new SpannableString(newSpannableString);
            textView.setText(formatUrl(spannableString1, completeString, match2, groupPosition));

        }
        else if(groupPosition == 0){
            final String completeString = mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName();
            final String matchString = $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.faq_watch_video_txt);
            final SpannableString spannableString = new SpannableString(mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().get(childPosition).getFaqsName());
            textView.setText(formatUrl(spannableString, completeString, matchString, groupPosition));
        }
        // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpans,
        // and links would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return row;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list gives 0, in line with getGroupCount.
        return mHelpSectionFaqsModelList != null ? mHelpSectionFaqsModelList.get(groupPosition).getHelpSectionFaqsChildModels().size() : 0;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return mHelpSectionFaqsModelList.get(groupPosition).getFaqsName();
    }

    @Override
    public int getGroupCount() {
        return mHelpSectionFaqsModelList != null ? mHelpSectionFaqsModelList.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean b, final View convertView, final ViewGroup parent) {
        View row = inflater.inflate(R.layout.help_section_faqs_parent_row, parent, false);
        row.setTag(getGroup(groupPosition).toString());
        MplTextView group = row.findViewById(R.id.list_item_text_view);
        MplTextView number = row.findViewById(R.id.list_item_text_number);
        View v = row.findViewById(R.id.qs_divider);
        group.setText(getGroup(groupPosition).toString());
        HelpSectionFaqsModel modelHelp = mHelpSectionFaqsModelList.get(groupPosition);
        number.setText(modelHelp.getFaqsNumber());

        ImageView groupIndicator = row.findViewById(R.id.group_indicator_btn);
        // The last group hides its arrow and makes its number invisible but still space-taking,
        // with a 55-pixel left margin; other rows need no reset because each one is freshly
        // inflated.
        if(groupPosition == mHelpSectionFaqsModelList.size()-1){
            groupIndicator.setVisibility(View.GONE);
            number.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(55, 0, 0, 0);
            number.setLayoutParams(layoutParams);
        }else{
            groupIndicator.setVisibility(View.VISIBLE);
            number.setVisibility(View.VISIBLE);
        }
        // The model supplies a colour resource id, which is resolved here.
        group.setTextColor(ContextCompat.getColor(mContext, modelHelp.getColor()));
        // When the flag is true, the row gets an up arrow, a bold title and no divider; otherwise
        // it gets a down arrow, normal weight and a visible divider.
        if (b) {
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_up));
            group.setTypeface(null, Typeface.BOLD);
            v.setVisibility(View.GONE);
        } else {
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_down));
            group.setTypeface(null, Typeface.NORMAL);
            v.setVisibility(View.VISIBLE);
        }
        return row;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    @Override
    public void onGroupCollapsed(int i) {
        super.onGroupCollapsed(i);
    }

    @Override
    public void onGroupExpanded(int i) {
        super.onGroupExpanded(i);
    }
}
