/*
 * Gives typed access to a scrollable form layout: name, sender email, recipient email and feedback
 * edit texts; title, feedback, required-info, tech-support, cancel and send labels; a send button,
 * a progress overlay and a top container. The ScrollView root is exposed again as scrollView.
 * inflate builds the tree and passes it to bind, which checks thirteen children in a fixed order
 * and either returns a holder with every field set or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class MailgunFormBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so bind requires a root of that type.
     */
    private final ScrollView root;

    /**
     * Same object as root; both come from rootView in bind.
     */
    public final ScrollView scrollView;

    public final AppCompatTextView cancelTextView;

    public final AppCompatEditText emailEditText;

    public final AppCompatEditText feedbackEditText;

    public final AppCompatTextView feedbackTextView;

    public final AppCompatEditText nameEditText;

    /**
     * The overlay is only located here; nothing in this class changes its visibility.
     */
    public final RelativeLayout progressOverlay;

    public final AppCompatTextView requiredInfoTextView;

    public final AppCompatButton sendButton;

    public final AppCompatTextView sendTextView;

    public final AppCompatTextView techSupportTextView;

    public final AppCompatTextView titleTextView;

    public final AppCompatEditText toEmailEditText;

    /**
     * Last view checked by bind, so it is reported missing only when every other child was found.
     */
    public final LinearLayout topContainer;

    private MailgunFormBinding(ScrollView root, ScrollView scrollView,
            AppCompatTextView cancelTextView, AppCompatEditText emailEditText,
            AppCompatEditText feedbackEditText, AppCompatTextView feedbackTextView,
            AppCompatEditText nameEditText, RelativeLayout progressOverlay,
            AppCompatTextView requiredInfoTextView, AppCompatButton sendButton,
            AppCompatTextView sendTextView, AppCompatTextView techSupportTextView,
            AppCompatTextView titleTextView, AppCompatEditText toEmailEditText,
            LinearLayout topContainer) {
        this.root = root;
        this.scrollView = scrollView;
        this.cancelTextView = cancelTextView;
        this.emailEditText = emailEditText;
        this.feedbackEditText = feedbackEditText;
        this.feedbackTextView = feedbackTextView;
        this.nameEditText = nameEditText;
        this.progressOverlay = progressOverlay;
        this.requiredInfoTextView = requiredInfoTextView;
        this.sendButton = sendButton;
        this.sendTextView = sendTextView;
        this.techSupportTextView = techSupportTextView;
        this.titleTextView = titleTextView;
        this.toEmailEditText = toEmailEditText;
        this.topContainer = topContainer;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * The checks run in the order cancel text, email, feedback edit text, feedback label, name,
     * overlay, required info, send button, send text, tech support, title, recipient email, top
     * container, and stop at the first null. Because id is assigned before each lookup, the
     * message names that first gap: with both the name field and the send button absent, it names
     * R.id.mfNameEditText.
     */
    public static MailgunFormBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException and no
            // child is checked.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.mfCancelTextView;
            AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.mfEmailEditText;
            AppCompatEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.mfFeedbackEditText;
            AppCompatEditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackEditText == null) {
                break missingId;
            }

            id = R.id.mfFeedbackTextView;
            AppCompatTextView feedbackTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTextView == null) {
                break missingId;
            }

            id = R.id.mfNameEditText;
            AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.mfProgressOverlay;
            RelativeLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = R.id.mfRequiredInfoTextView;
            AppCompatTextView requiredInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (requiredInfoTextView == null) {
                break missingId;
            }

            id = R.id.mfSendButton;
            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.mfSendTextView;
            AppCompatTextView sendTextView = ViewBindings.findChildViewById(rootView, id);
            if (sendTextView == null) {
                break missingId;
            }

            id = R.id.mfTechSupportTextView;
            AppCompatTextView techSupportTextView = ViewBindings.findChildViewById(rootView, id);
            if (techSupportTextView == null) {
                break missingId;
            }

            id = R.id.mfTitleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.mfToEmailEditText;
            AppCompatEditText toEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (toEmailEditText == null) {
                break missingId;
            }

            id = R.id.topContainer;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // The root cast repeats the earlier one and yields the same reference as scrollView.
            return new MailgunFormBinding((ScrollView) rootView, scrollView, cancelTextView,
                    emailEditText, feedbackEditText, feedbackTextView, nameEditText, progressOverlay,
                    requiredInfoTextView, sendButton, sendTextView, techSupportTextView,
                    titleTextView, toEmailEditText, topContainer);
        }
        // Reached only by a break out of the labeled block; the name comes from the id still held.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MailgunFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent can lend layout parameters while
        // attachToParent decides about adding.
        View root = inflater.inflate(R.layout.fragment_mailgun, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; this is the class's only inflate
            // overload, so detached use passes false.
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws with the incomplete view
        // already added to parent.
        return bind(root);
    }
}
