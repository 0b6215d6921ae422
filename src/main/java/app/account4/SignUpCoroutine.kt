package app.account4

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Loading is switched on in onStart, so it is set before the repository flow emits anything.
 */
suspend fun signUp(viewModel: AppBirthdayViewModel) {
    val account = viewModel.account
    val password = viewModel.password
    val email = viewModel.email
    val dateOfBirth = viewModel.dateOfBirth
    // catch handles only failures from the repository flow; exceptions thrown inside collect
    // bypass it.
    viewModel.repository.signUp(account, password, email, dateOfBirth)
        .onStart { viewModel.setLoading(true) }
        .catch { viewModel.onSignUpError(it) }
        .collect { result -> viewModel.onSignUpResult(result) }
}
