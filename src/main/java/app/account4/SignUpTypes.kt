package app.account4

import app.validation.RegisterEntity

/** The sign-up view model (nickname, e-mail, password and birthday) as the sign-up flow's steps name it. */
typealias AdConfig = AppBirthdayViewModel

/** What the sign-up flow emits: the outcome of APP/Users/register. */
typealias Message = Result<RegisterEntity>

/** The sign-up view model as the register activity and its steps share it. */
typealias RegisterActivityViewModel = AppBirthdayViewModel
