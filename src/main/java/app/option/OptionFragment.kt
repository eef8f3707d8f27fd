package app.option

/** The announcements popup under the name its check-box dispatcher gives it. */
typealias OptionFragment = app.backend.AnnouncementsFragment
