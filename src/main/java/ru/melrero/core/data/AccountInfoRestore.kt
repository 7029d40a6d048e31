package ru.melrero.core.data

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrero.api.account.AccountInfo
import ru.melrero.api.account.AccountInfoData

/**
 * The owner sits in ru.melrero.api.account rather than domain; the descriptor must use that path.
 */
private class AccountInfoRestore(
  receiver: Any?,
) : FunctionReferenceImpl(1, receiver, AccountInfo.Companion::class.java, "restore", "restore(Lru/melrero/api/account/AccountInfoData;)Lru/melrero/api/account/AccountInfo;", 0),
  Function1<AccountInfoData, Any?> {
  public override fun invoke(value: AccountInfoData): AccountInfo = (this.receiver as
      AccountInfo.Companion).restore(value)
}
