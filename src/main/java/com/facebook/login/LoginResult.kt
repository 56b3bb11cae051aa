package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Contains the results of a login attempt.
 *
 * Constructor for LoginResult
 *
 * @param accessToken The AccessToken obtained when a login attempt succeeded
 * @param authenticationToken The AuthenticationToken obtained when a login attempt succeeded
 * @param recentlyGrantedPermissions The permissions granted on a login attempt
 * @param recentlyDeniedPermissions The permissions denied during a login attempt
 */
data class LoginResult @JvmOverloads constructor(
  // The AccessToken obtained when a login attempt succeeded
  val accessToken: AccessToken,
  // The AuthenticationToken obtained when a login attempt succeeded
  val authenticationToken: AuthenticationToken? = null,
  // The permissions granted on a login attempt
  val recentlyGrantedPermissions: Set<String>,
  // The permissions denied during a login attempt
  val recentlyDeniedPermissions: Set<String>,
)
