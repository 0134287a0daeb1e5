/* Stand-in for the outside billing library's purchase record (see BillingProcessor.kt). */
package com.anjlab.android.iab.v3

class TransactionDetails
