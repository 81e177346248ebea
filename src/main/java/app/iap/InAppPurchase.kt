/*
 * Holds one purchase event: its name, its amount and its currency.
 */
package app.iap

import java.util.Currency

data class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency,
)
