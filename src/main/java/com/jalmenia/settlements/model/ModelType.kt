/*
 * Numeric type ids for model kinds; getModelTypeById maps an id back to its constant and falls
 * back to UNKNOWN for any unmatched value.
 */
package com.jalmenia.settlements.model

enum class ModelType(val typeId: Long) {
    UNKNOWN(-1),
    PV_USER(0),
    PV_CATEGORY(1),
    P_TRANSACTION(2),
    GROUP(3),
    GV_USER(4),
    G_TRANSACTION(5),
    EXPENSE(6),
    EXPENSE_TRANSACTION(7)
}

/**
 * Example: 5 returns G_TRANSACTION, while 8 or -1 match no branch and return UNKNOWN.
 */
fun getModelTypeById(typeId: Long): ModelType = when (typeId) {
    ModelType.PV_USER.typeId -> ModelType.PV_USER
    ModelType.PV_CATEGORY.typeId -> ModelType.PV_CATEGORY
    ModelType.P_TRANSACTION.typeId -> ModelType.P_TRANSACTION
    ModelType.GROUP.typeId -> ModelType.GROUP
    ModelType.GV_USER.typeId -> ModelType.GV_USER
    ModelType.G_TRANSACTION.typeId -> ModelType.G_TRANSACTION
    ModelType.EXPENSE.typeId -> ModelType.EXPENSE
    ModelType.EXPENSE_TRANSACTION.typeId -> ModelType.EXPENSE_TRANSACTION
    else -> ModelType.UNKNOWN
}
