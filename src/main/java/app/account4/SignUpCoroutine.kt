package app.account4

import account.request.RegisterApiRequest
import android.app.Application
import android.os.Build
import app.data.source.ConversationRepositoryImpl
import app.data.source.LocalSourceImpl
import app.data.source.payload
import app.flow.FlowTransform
import app.flow.errorTransform
import app.premium.data.SourceFlow
import app.user.refresh.UserSession
import app.util3.AppUtils
import app.validation.RegisterMapper
import com.google.gson.Gson
import com.sylelin.android.kotlin.new_data_layer.base.data_source.DataSourceResult
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Loading is switched on in onStart, so it is set before the repository flow emits anything.
 */
suspend fun signUp(viewModel: AppBirthdayViewModel) {
    val account = viewModel.account
    val password = viewModel.password
    val email = viewModel.email
    val dateOfBirth = viewModel.birthday
    // Both casts throw ClassCastException if the repository or its local source is a different
    // implementation.
    val repositoryImpl = viewModel.repository.store as ConversationRepositoryImpl
    val localSource = repositoryImpl.localSource as LocalSourceImpl
    val request = RegisterApiRequest(account, password, dateOfBirth, email, Build.MODEL,
        AppUtils.getAndroidId(viewModel.getApplication<Application>()), localSource.preferences.currentLanguage,
        TimeZone.getDefault().id)
    val sourceFlow = SourceFlow {
        val answer = localSource.localSource.registerUser(request)
        // A refusal throws with the server's error text, which RegisterErrorCollector matches.
        if (answer is DataSourceResult.Error) throw Throwable(answer.data?.errorText ?: answer.errorMsg)
        val registered = answer.payload()
        // The new account is signed in (its credentials and user data stored) before the result
        // goes out.
        (viewModel.repository.source as UserSession).accountController.registerAccount(
            registered.accessKey, registered.accessSecret, Gson().toJson(registered.userData))
        emit(Result.success(RegisterMapper.toEntity(registered)))
    }
    // A failed request reaches the collector as a failed Result.
    val handledFlow = FlowTransform(sourceFlow, errorTransform(3, 12))
    // catch handles only failures from the repository flow; exceptions thrown inside collect
    // bypass it.
    handledFlow.flowOn(repositoryImpl.dispatcher)
        .onStart { idleStateContinuation(viewModel, this) }
        .catch { errorHandlerContinuation(viewModel, this, it) }
        .collect(RegisterErrorCollector(viewModel))
}

/** Registers the account from the sign-up form. Launched when the birthday step is checked. */
class SignUpCoroutine(
    private val viewModel: AppBirthdayViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signUp(viewModel)
}
