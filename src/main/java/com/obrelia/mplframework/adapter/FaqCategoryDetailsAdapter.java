/*
 * Backs an ExpandableListView of FAQ questions for one category. Each FaqSubList entry is a group
 * showing its sequence and question, and its single child shows the answer as HTML with tappable
 * links. Group and child ids are their positions, and hasStableIds reports true. The expansion
 * state passed in by the list view picks the arrow drawable and a semibold or regular asset font
 * for the question. A separate helper pair rewrites a string's URL spans into clickable spans that
 * open the link in another app.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.FaqNew.FaqSubList;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

/*
 * Adapter is responsible for the categorised FAQ details
 */

public class FaqCategoryDetailsAdapter extends BaseExpandableListAdapter implements ExpandableListAdapter {

    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<FaqSubList> mFaqCategoryDetailsList;

    public FaqCategoryDetailsAdapter(Context context, List<FaqSubList> faqCategoryDetails) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mFaqCategoryDetailsList = faqCategoryDetails;
    }

    /**
     * Static accessor used by the anonymous ClickableSpan to reach the adapter's context.
     */
    static Context getContext(FaqCategoryDetailsAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores childPosition because each group has exactly one child, its answer.
        return mFaqCategoryDetailsList.get(groupPosition).getAnswer();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so nothing from a recycled view carries over.
        View view = inflater.inflate(R.layout.help_section_faqs_child_row, parent, false);
        TextView child = view.findViewById(R.id.list_item_text_child);

        // A null or empty answer leaves the child row with the layout's default text.
        if ((mFaqCategoryDetailsList != null &&
                !mFaqCategoryDetailsList.isEmpty() &&
                !TextUtils.isEmpty(mFaqCategoryDetailsList.get(groupPosition).getAnswer()))) {

            // Self-closing breaks are rewritten to plain <br> before parsing. LinkMovementMethod
            // then lets anchors in the answer receive taps.
            String answerText = mFaqCategoryDetailsList.get(groupPosition).getAnswer().replace("<br/>", "<br>");
            child.setText(Html.fromHtml(answerText, Html.FROM_HTML_MODE_COMPACT));
            child.setMovementMethod(LinkMovementMethod.getInstance());
        }


        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (mFaqCategoryDetailsList != null) {
            // Every group has one child as long as the list exists; a null list yields zero.
            return 1;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mFaqCategoryDetailsList.get(groupPosition).getQuestion();
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the position-based lookups are reached only while a
        // list is set.
        if (mFaqCategoryDetailsList != null) {
            return mFaqCategoryDetailsList.size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.help_section_faqs_parent_row, parent, false);

        MplTextView title = view.findViewById(R.id.list_item_text_view);
        MplTextView numberText = view.findViewById(R.id.list_item_text_number);
        ImageView groupIndicator = view.findViewById(R.id.group_indicator_btn);

        numberText.setText(mFaqCategoryDetailsList.get(groupPosition).getSequence());
        title.setText(mFaqCategoryDetailsList.get(groupPosition).getQuestion());
        // Expanded groups get the up arrow and a bold semibold title; collapsed groups get the
        // down arrow and regular weight.
        if (isExpanded) {
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_up));
            title.setTypeface(getTypeface("EMprint-Semibold.ttf"), Typeface.BOLD);
        } else {
            groupIndicator.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.angle_down));
            title.setTypeface(getTypeface("EMprint-Regular.ttf"), Typeface.NORMAL);
        }


        return view;
    }

    public Typeface getTypeface(String assetPath) {
        // Loads from the assets fonts folder, so "EMprint-Semibold.ttf" becomes
        // "fonts/EMprint-Semibold.ttf". A new Typeface is created on each call.
        return Typeface.createFromAsset(mContext.getResources().getAssets(), String.format("fonts/%s", assetPath));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    //Listener interface for link taps
    public interface OnLinkClickListener {
        void onHyperLinkTapped(int position, String parentName, int childPosition);
    }

    public static void setOnLinkClickListener() {

    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same start, end and flags, then removes
     * the original so that only the new span handles taps. A tap opens the URL with ACTION_VIEW
     * only if some activity can resolve it.
     */
    protected void makeLinkClickable(SpannableStringBuilder spanBuilder, final URLSpan span) {

        int start = spanBuilder.getSpanStart(span);
        int end = spanBuilder.getSpanEnd(span);
        int flags = spanBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
                // Verify that the intent will resolve to an activity
                if (linkIntent.resolveActivity(getContext(FaqCategoryDetailsAdapter.this).getPackageManager()) != null) {
                    getContext(FaqCategoryDetailsAdapter.this).startActivity(linkIntent);
                }
            }
        };
        spanBuilder.setSpan(clickable, start, end, flags);
        spanBuilder.removeSpan(span);
    }

    protected void setLinkClickable(TextView tv, String strLink) {
        // Parses the HTML and copies it into a mutable builder. It then converts every URLSpan
        // found across the full length and sets the result with LinkMovementMethod so the spans
        // respond to taps.
        CharSequence span = Html.fromHtml(strLink, Html.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(span);
        URLSpan[] urls = spanBuilder.getSpans(0, span.length(), URLSpan.class);
        for (final URLSpan span1 : urls) {
            makeLinkClickable(spanBuilder, span1);
        }
        tv.setText(spanBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
