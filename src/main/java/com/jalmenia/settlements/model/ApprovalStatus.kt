/*
 * Four approval states; nothing here defines any order or transition between them.
 */
package com.jalmenia.settlements.model

enum class ApprovalStatus {
    FREE,
    WAITING,
    APPROVED,
    REJECTED
}
