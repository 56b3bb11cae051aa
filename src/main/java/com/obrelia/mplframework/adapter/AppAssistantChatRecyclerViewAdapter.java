/*
 * Shows an assistant chat as a list of messages, using a received layout for messages typed "bot"
 * and a sent layout for all others. Sent rows show plain text. Received rows render HTML and
 * collapse to three lines, with an underlined more/less label that toggles between a cut-down view
 * and the full text. The cut runs in a one-shot global layout listener, because line breaks are
 * known only after the text view has been laid out. Every bound row fades in, and
 * updateChatMessage swaps the message list and redraws all rows.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.appassistant.ChatMessages;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

public class AppAssistantChatRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Returned by getItemViewType and read back by onCreateViewHolder and onBindViewHolder to
     * choose the layout and holder class.
     */
    public static final int VIEW_TYPE_MESSAGE_SENT = 1;
    public static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;

    /**
     * Must be an Activity, because runAnimation casts it; onCreateViewHolder also inflates with
     * it.
     */
    private final Context context;
    private boolean isAlreadySet;
    /**
     * The number of lines a collapsed received message shows.
     */
    private final int showingLine = 3;
    private final int RIGHT_PADDING = 3;
    /**
     * Only its length is used, to leave room for the more label when the visible text is cut.
     */
    private final String showMore = "MORE";

    private final String dotdot = "... ";
    /**
     * getItemCount reads this without a null check, so the list passed in must be non-null.
     */
    private List<ChatMessages> chatMessages;

    public AppAssistantChatRecyclerViewAdapter(Context context, List<ChatMessages> msgList) {
        this.context = context;
        this.chatMessages = msgList;
    }

    /**
     * View holder defining the views of a sent chat message, see XML app_assistant_chat_sender.xml
     */
    public static class SenderMessageHolder extends RecyclerView.ViewHolder {

        private final MplTextView txtAssistant;


        public SenderMessageHolder(@NonNull View itemView) {
            super(itemView);
            txtAssistant = itemView.findViewById(R.id.txt_assistant);
        }

        void bind(ChatMessages message) {
            txtAssistant.setText(message.getMessage());
        }
    }


    /**
     * View holder defining the views of a received chat message, see XML app_assistant_chat_receiver.xml
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {

        private final MplTextView txtAssistant;
        private final MplTextView txtMoreLess;
        private final View topView;
        /**
         * Kept per holder, not per message: holders are recycled, so a message bound into a holder
         * that was last expanded opens expanded. It starts true, so a new holder opens collapsed.
         */
        private boolean isCollapse = true;

        public ReceivedMessageHolder(@NonNull View itemView) {

            super(itemView);

            txtAssistant = itemView.findViewById(R.id.txt_assistant);
            txtMoreLess = itemView.findViewById(R.id.txt_more_less);
            topView = itemView.findViewById(R.id.top_view);

        }

        void bind(ChatMessages message) {
            // The full HTML is set first so that showMore measures the complete text when the view
            // is laid out.
            txtAssistant.setText(HtmlCompat.fromHtml(message.getMessage(), 0));

            if (isCollapse) {
                showMore();
            } else {
                showLess(message);
            }

            // Set again on every bind so the lambda captures the message currently bound, which
            // showLess needs.
            txtMoreLess.setOnClickListener(view -> {
                if (isCollapse) {
                    showLess(message);
                } else {
                    showMore();
                }
            });
        }

        /**
         * Expands the message: lifts the line limit, restores the full HTML text and relabels the
         * toggle with the underlined less string.
         */
        private void showLess(ChatMessages message) {
            isCollapse = false;
            txtAssistant.setMaxLines(Integer.MAX_VALUE);

            txtAssistant.setText(HtmlCompat.fromHtml(message.getMessage(), 0));

            txtMoreLess.setText($InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.aa_less_text));

            SpannableString keywordStr = new SpannableString(txtMoreLess.getText());
            // The underline covers the whole label, from index 0 to its length.
            keywordStr.setSpan(new UnderlineSpan(), 0, txtMoreLess.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtMoreLess.setText(keywordStr);

        }

        /**
         * Collapses the message: caps the view at showingLine lines, then waits for the next
         * layout pass, when getLayout and getLineCount reflect the current text, to make the cut.
         */
        private void showMore() {

            txtAssistant.setMaxLines(showingLine);

            // wait for the textView to finish any scheduled layout requests
            txtAssistant.getViewTreeObserver().addOnGlobalLayoutListener(

                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            String text = txtAssistant.getText().toString();

                            if (!isAlreadySet) {
                                isAlreadySet = true;
                            }

                            // When the text needs three lines or fewer, no cut is made and the
                            // toggle's visibility and label stay as they were.
                            if (showingLine >= txtAssistant.getLineCount()) {

                                // text fits, stop listening to layout requests
                                txtAssistant.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                return;
                            }

                            String visibleText = "";
                            int startIndex = 0;
                            // Rebuilds the first three lines from the plain text using each line's
                            // end offset. Example: line ends 40, 82 and 120 give text.substring(0,
                            // 120). Because the text comes from toString, the collapsed view has
                            // no HTML styling.
                            for (int i = 0; i < showingLine; i++) {
                                int endIndex = txtAssistant.getLayout().getLineEnd(i);

                                visibleText += text.substring(startIndex, endIndex);

                                startIndex = endIndex;
                            }

                            // Cuts showMore length, RIGHT_PADDING and dotdot length (4 + 3 + 4 =
                            // 11 characters) off the visible text to make room for the label, then
                            // appends "... ". With fewer than 11 visible characters only the
                            // "... " is kept.
                            visibleText = visibleText.substring(0, Math.max(0, visibleText.length() - (showMore.length() + RIGHT_PADDING + dotdot.length()))) + dotdot;

                            // Set only on this path, so when the text fits, isCollapse keeps its
                            // previous value.
                            isCollapse = true;
                            txtMoreLess.setVisibility(View.VISIBLE);

                            // string to show
                            txtAssistant.setText(visibleText);

                            // stop listening to scheduled layout requests and remove this listener
                            txtAssistant.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            txtMoreLess.setText($InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.aa_more_text));

                            SpannableString keywordStr = new SpannableString(txtMoreLess.getText());
                            keywordStr.setSpan(new UnderlineSpan(), 0, txtMoreLess.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            txtMoreLess.setText(keywordStr);

                        }
                    }
            );

        }
    }


    @Override
    public int getItemCount() {
        return chatMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compared case-insensitively, so "bot" or "BOT" gives a received row and any other type
        // gives a sent row.
        String sender = chatMessages.get(position).getType();
        return sender.equalsIgnoreCase("bot") ? VIEW_TYPE_MESSAGE_RECEIVED : VIEW_TYPE_MESSAGE_SENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessages sms = chatMessages.get(position);

        // Switches on the holder's own type, which always matches the class that
        // onCreateViewHolder built for it.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SenderMessageHolder) holder).bind(sms);
                runAnimation(holder.itemView);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceivedMessageHolder) holder).bind(sms);
                // The top view is shown for received messages after the first; at position 0 it
                // keeps whatever visibility it already has.
                if (position != 0) {
                    ((ReceivedMessageHolder) holder).topView.setVisibility(View.VISIBLE);
                }
                runAnimation(holder.itemView);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than sent, including unknown values, gets a received holder.
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.app_assistant_chat_sender, parent, false);
            return new SenderMessageHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.app_assistant_chat_receiver, parent, false);
            return new ReceivedMessageHolder(view);
        }
    }

    /**
     * A common method execute the animation on the message
     *
     * @param view current view holder object
     */
    private void runAnimation(View view) {
        // Skips the animation once the activity is finishing; the cast throws ClassCastException
        // if the context is not an Activity.
        if (Utility.isActivityNotFinishing(((Activity) context))) {
            final Animation animationFadeIn = AnimationUtils.loadAnimation(context, R.anim.help_fade_in);
            // reset and clearAnimation make the fade start from the beginning on a recycled view
            // that may still be animating.
            animationFadeIn.reset();
            view.clearAnimation();
            view.startAnimation(animationFadeIn);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateChatMessage(List<ChatMessages> pChatMessages) {
        // Replaces the reference and redraws every row, which replays each row's fade-in.
        this.chatMessages = pChatMessages;
        notifyDataSetChanged();
    }

}
