/*
 * Edits the current user's profile. The User passed under "OBJECT" pre-fills the form, and its
 * presence decides whether the view model is seeded. Name and email reach the view model as typed
 * text events. Date of birth and gender are picked from dialogs, and each pick writes both the
 * view model subject and the field's text. A throttled submit calls save, and hardReloadEvent is
 * handed to ActionDispatcher.
 */
package com.evneren.amg4d.module.account.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseListFragment
import app.dispatch.ProfileUpdateViewModel
import app.dispatch3.ActionDispatcher
import app.ui.binding.RelativeFormBinding
import app.ui.callbacks.MultiActionListener
import app.util.LiveDataFactory
import com.evneren.amg4d.R
import com.evneren.amg4d.server.response.User
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Edit profile (RelativeFormBinding): name, email, date of birth and gender of the user the
 * profile screen passed ("OBJECT"); the username is shown but cannot be changed. A saved change
 * posts UPDATE_PROFILE (the profile reloads) and closes the screen.
 */
class EditProfileActivity : BaseListFragment() {

    private val viewModel: ProfileUpdateViewModel by viewModel()

    lateinit var binding: RelativeFormBinding

    override fun getScreenTitle(): String = getString(R.string.edit_profile)

    fun getContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelativeFormBinding.inflate(layoutInflater, null, false)
        setContentBinding(binding)
        initViewModel(viewModel)

        // The user may be absent. In that case every field gets null text and setUser is skipped,
        // so the view model has no user to start from.
        @Suppress("DEPRECATION")
        val user = intent.getParcelableExtra<User>("OBJECT")

        viewModel.subscribe(binding.nameEditText.textEvent()) { viewModel.name.onNext(it) }
        viewModel.subscribe(binding.fieldTwo.textEvent()) { viewModel.email.onNext(it) }
        viewModel.subscribe(LiveDataFactory.clicks(binding.submitButton, 500L)) { viewModel.save() }
        observe(binding.fieldThree.throttleClick) { pickDateOfBirth() }
        observe(binding.fieldFour.throttleClick) { pickGender() }

        observe(viewModel.nameText, ActionDispatcher(binding, 16))
        observe(viewModel.nameValidation, MultiActionListener(23, binding, this))
        observe(viewModel.hardReloadEvent, ActionDispatcher(this, 15))

        // The username field is filled and then disabled, so it is display-only.
        binding.fieldFive.editTextText = user?.username
        binding.fieldFive.setViewEnable(false)
        binding.fieldTwo.editTextText = user?.email
        binding.fieldThree.editTextText = user?.dob
        // The stored gender is a code, so the field shows the localized label that genderLabel
        // maps from it.
        binding.fieldFour.editTextText = genderLabel(user?.gender)
        user?.let { viewModel.setUser(it) }
        screenCreated.onNext(Unit)
    }

    /**
     * Maps a null or empty code to an empty label and "m" to the male label. Every other non-empty
     * code falls to the female label, including one that is neither "m" nor "f".
     */
    private fun genderLabel(gender: String?): String = when (gender) {
        null, "" -> ""
        "m" -> getString(R.string.male)
        else -> getString(R.string.female)
    }

    private fun pickDateOfBirth() {
        val now = Calendar.getInstance()
        // The picker opens eighteen years before the current year, on today's month and day. Its
        // callback month is zero-based, so month index 4 and day 3 format as "-05-03", with the
        // year padded to four digits.
        DatePickerDialog(this, { _, year, month, day ->
            val text = "%04d-%02d-%02d".format(year, month + 1, day)
            // These fields are not text-subscribed, so the view model and the visible text are
            // updated separately here.
            viewModel.dob.onNext(text)
            binding.fieldThree.editTextText = text
        }, now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickGender() {
        // The order must match the label array below, because the tapped index `which` selects
        // from both.
        val codes = arrayOf("m", "f")
        AlertDialog.Builder(this)
            .setTitle(R.string.gender)
            .setItems(arrayOf(getString(R.string.male), getString(R.string.female))) { _, which ->
                viewModel.gender.onNext(codes[which])
                binding.fieldFour.editTextText = genderLabel(codes[which])
            }
            .show()
    }
}
