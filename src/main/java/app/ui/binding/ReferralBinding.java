package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The invite link page (fragment_invite_link): the QR code of the link, the link, and the copy
 * and share buttons.
 */
public final class ReferralBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final ImageView shareImageView;

    /** The names the invite-link dispatcher gives the link text and the QR image. */
    @NonNull
    public final TextView referralLinkTextView;

    @NonNull
    public final ImageView qrCodeImageView;

    public ReferralBinding(@NonNull RelativeLayout root, @NonNull ImageView copyButton,
            @NonNull ImageView iconImageView, @NonNull TextView labelTextView, @NonNull ImageView shareImageView) {
        this.root = root;
        this.copyButton = copyButton;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
        this.shareImageView = shareImageView;
        this.referralLinkTextView = labelTextView;
        this.qrCodeImageView = iconImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
