package app.model6

import app.model4.DomainModel

class InitialStatusResult(
    val status: UserLoginState,
) : DomainModel()
{
    enum class UserLoginState {USER_LOGGED, USER_UNLOGGED, USER_UNLOGGED_TUTORIAL}
}
