package databinding

/** The add-member form binding under the name its dispatcher gives it. */
typealias ActivityAddNewMemberBinding = app.ui.binding.ActivityAddNewMemberBinding
