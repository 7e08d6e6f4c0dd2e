/*
 * Holds the in-app sign-up data between screens and sends it on: uniqueness checks go to
 * FieldCheckRepository, and sign-up and confirmation go to SignUpRepository. As a singleton it
 * keeps the data across screens. Screens call updateSignUpData as they go, then signUp, then
 * confirmSignUp.
 */
package com.elriro.auth.domain.interactor.auth.in_app_auth

import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpData
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpResult
import com.elriro.auth.domain.models.sign_up.SignUpData
import com.elriro.auth.domain.models.sign_up.SignUpResult
import com.elriro.auth.domain.repository.FieldCheckRepository
import com.elriro.auth.domain.repository.SignUpRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class SignUpInteractorImpl @Inject constructor(
    private val signUpRepository: SignUpRepository,
    private val fieldCheckRepository: FieldCheckRepository
) : SignUpInteractor {

    /**
     * Volatile, so a value written on one thread is seen by reads on another. It starts with a
     * blank email and password and a null username and birthday.
     */
    @Volatile
    override var signUpData: SignUpData = SignUpData()
        private set

    /**
     * Replaces the whole record, so a caller changing one field has to pass the others along with
     * it.
     */
    override fun updateSignUpData(data: SignUpData) {
        signUpData = data
    }

    override suspend fun checkIsUsernameUnique(username: String): Flow<FieldCheckResult> =
        fieldCheckRepository.isUsernameUnique(username)

    override suspend fun checkIsEmailUnique(email: String): Flow<FieldCheckResult> =
        fieldCheckRepository.isEmailUnique(email)

    override suspend fun signUp(): Flow<SignUpResult> = signUpRepository.signUp(signUpData)

    /**
     * Takes the email from the stored data, so confirmation must follow signUp while that data is
     * still held.
     */
    override suspend fun confirmSignUp(confirmationCode: String): Flow<ConfirmSignUpResult> =
        signUpRepository.confirmSignUp(ConfirmSignUpData(signUpData.email, confirmationCode))
}
