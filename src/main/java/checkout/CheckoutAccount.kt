package checkout

import app.api.CheckoutApi

/**
 * The account operations that the checkout screens of the web front call, through the app's account
 * delegate.
 */
class CheckoutAccount(val api: CheckoutApi) : CheckoutApi by api
