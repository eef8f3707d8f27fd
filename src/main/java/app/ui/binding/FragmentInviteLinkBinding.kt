package app.ui.binding

/** The invite link binding under the name its dispatcher gives it. */
typealias FragmentInviteLinkBinding = ReferralBinding
