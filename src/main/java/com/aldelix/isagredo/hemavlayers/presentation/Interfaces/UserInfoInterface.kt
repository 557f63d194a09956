/*
 * Callbacks that receive either a loaded User or an error message string.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Interfaces

import com.aldelix.isagredo.hemavlayers.domain.entity.User

interface UserInfoInterface {
    fun errorUserInfo(error : String)
    fun setUserInfo(user: User)
}
