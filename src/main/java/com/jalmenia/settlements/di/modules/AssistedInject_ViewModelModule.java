/*
 * Declares, for the dependency graph, which assisted factory stands behind each view-model factory
 * Creator interface. Every abstract @Binds method takes one XxxVMFactory_AssistedFactory and
 * returns the matching XxxVMFactory.Creator, so code that injects a Creator receives that assisted
 * factory without knowing its class. No method has a body and the class is never instantiated;
 * Dagger uses the method signatures alone to wire these bindings into any component that includes
 * this module.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.ui.currency.CurrenciesVMFactory;
import com.jalmenia.settlements.ui.currency.CurrenciesVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionVMFactory;
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryVMFactory;
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoVMFactory;
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerVMFactory;
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.GroupsViewModelFactory;
import com.jalmenia.settlements.ui.groups.GroupsViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.group.GroupVMFactory;
import com.jalmenia.settlements.ui.groups.group.GroupVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModelFactory;
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModelFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.groups.settlements.user.GVirtualUserVMFactory;
import com.jalmenia.settlements.ui.groups.settlements.user.GVirtualUserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.history.PersonalHistoryVMFactory;
import com.jalmenia.settlements.ui.history.PersonalHistoryVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.info.info_list.InfoListViewModelFactory;
import com.jalmenia.settlements.ui.info.info_list.InfoListViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuVMFactory;
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserVMFactory;
import com.jalmenia.settlements.ui.personal.sync.SyncPVUserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionVMFactory;
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsVMFactory;
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.premium.FeaturesViewModelFactory;
import com.jalmenia.settlements.ui.premium.FeaturesViewModelFactory_AssistedFactory;
import com.jalmenia.settlements.ui.user.UserVMFactory;
import com.jalmenia.settlements.ui.user.UserVMFactory_AssistedFactory;
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosVMFactory;
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosVMFactory_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_ViewModelModule {
  /**
   * Private, so no code outside this class can instantiate or extend the module.
   */
  private AssistedInject_ViewModelModule() {}

  /**
   * Method names spell the bound factory's fully qualified name with dots turned into underscores.
   * For example, com.jalmenia.settlements.ui.currency.CurrenciesVMFactory becomes
   * bind_com_jalmenia_settlements_ui_currency_CurrenciesVMFactory, so two factories with one simple
   * name in different packages still get distinct methods.
   */
  @Binds
  abstract CurrenciesVMFactory.Creator bind_com_jalmenia_settlements_ui_currency_CurrenciesVMFactory(
      CurrenciesVMFactory_AssistedFactory factory);

  @Binds
  abstract CreateExpenseTransactionVMFactory.Creator bind_com_jalmenia_settlements_ui_expense_create_CreateExpenseTransactionVMFactory(
      CreateExpenseTransactionVMFactory_AssistedFactory factory);

  /**
   * Binds the transaction details Creator from the expense package; a second binding for the same
   * Creator in the same component would make Dagger report a duplicate.
   */
  @Binds
  abstract ExpenseTransactionDetailsVMFactory.Creator bind_com_jalmenia_settlements_ui_expense_details_ExpenseTransactionDetailsVMFactory(
      ExpenseTransactionDetailsVMFactory_AssistedFactory factory);

  @Binds
  abstract ExpenseHistoryVMFactory.Creator bind_com_jalmenia_settlements_ui_expense_history_ExpenseHistoryVMFactory(
      ExpenseHistoryVMFactory_AssistedFactory factory);

  @Binds
  abstract ExpenseInfoVMFactory.Creator bind_com_jalmenia_settlements_ui_expense_info_ExpenseInfoVMFactory(
      ExpenseInfoVMFactory_AssistedFactory factory);

  /**
   * Expense type picker Creator; renaming or moving the factory class means renaming this method
   * too, to keep the naming rule described above.
   */
  @Binds
  abstract ExpenseTypePickerVMFactory.Creator bind_com_jalmenia_settlements_ui_expense_picker_ExpenseTypePickerVMFactory(
      ExpenseTypePickerVMFactory_AssistedFactory factory);

  /**
   * Binds GroupsViewModelFactory.Creator; the method name follows the full class name as written,
   * ViewModelFactory suffix included, not a shortened VMFactory form.
   */
  @Binds
  abstract GroupsViewModelFactory.Creator bind_com_jalmenia_settlements_ui_groups_GroupsViewModelFactory(
      GroupsViewModelFactory_AssistedFactory factory);

  /**
   * GroupVMFactory and GroupsViewModelFactory live in different packages, ui.groups.group and
   * ui.groups, and each gets its own binding.
   */
  @Binds
  abstract GroupVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_group_GroupVMFactory(
      GroupVMFactory_AssistedFactory factory);

  /**
   * Group history Creator, resolved to GroupHistoryViewModelFactory_AssistedFactory; no scope
   * annotation sits on this method, so it adds no scoping of its own.
   */
  @Binds
  abstract GroupHistoryViewModelFactory.Creator bind_com_jalmenia_settlements_ui_groups_history_GroupHistoryViewModelFactory(
      GroupHistoryViewModelFactory_AssistedFactory factory);

  /**
   * Group settlements Creator; the screens in sub-packages of ui.groups.settlements below each
   * bind their own Creator rather than sharing this one.
   */
  @Binds
  abstract GroupSettlementsVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_GroupSettlementsVMFactory(
      GroupSettlementsVMFactory_AssistedFactory factory);

  /**
   * Add member Creator from ui.groups.settlements.add_member; the underscore already in the
   * package name appears unchanged in the method name.
   */
  @Binds
  abstract AddMemberVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_add_member_AddMemberVMFactory(
      AddMemberVMFactory_AssistedFactory factory);

  /**
   * Create new member Creator, one package level below add_member, bound separately so it resolves
   * to its own assisted factory.
   */
  @Binds
  abstract CreateNewMemberVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_add_member_create_new_CreateNewMemberVMFactory(
      CreateNewMemberVMFactory_AssistedFactory factory);

  /**
   * Arrangement Creator; ArrangementOptionsVMFactory in the nested options package is a distinct
   * type with its own method next.
   */
  @Binds
  abstract ArrangementViewModelFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_arrangement_ArrangementViewModelFactory(
      ArrangementViewModelFactory_AssistedFactory factory);

  /**
   * Options Creator for the arrangement package, mapped to
   * ArrangementOptionsVMFactory_AssistedFactory.
   */
  @Binds
  abstract ArrangementOptionsVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_arrangement_options_ArrangementOptionsVMFactory(
      ArrangementOptionsVMFactory_AssistedFactory factory);

  /**
   * Transaction creation Creator for the groups package, a different type from
   * CreatePTransactionVMFactory under ui.personal, which is bound further down.
   */
  @Binds
  abstract CreateGTransactionVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_transaction_create_CreateGTransactionVMFactory(
      CreateGTransactionVMFactory_AssistedFactory factory);

  /**
   * Transaction details Creator for the groups package, distinct from PTransactionDetailsVMFactory
   * and ExpenseTransactionDetailsVMFactory, which each have their own binding.
   */
  @Binds
  abstract GTransactionDetailsVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_transaction_details_GTransactionDetailsVMFactory(
      GTransactionDetailsVMFactory_AssistedFactory factory);

  /**
   * Split amount Creator nested under transaction.details.split; it is bound in its own right, not
   * reached through the details Creator.
   */
  @Binds
  abstract SplitAmountVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_transaction_details_split_SplitAmountVMFactory(
      SplitAmountVMFactory_AssistedFactory factory);

  /**
   * Who-paid Creator from the transaction.whopaid package, resolved to
   * WhoPaidVMFactory_AssistedFactory.
   */
  @Binds
  abstract WhoPaidVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_transaction_whopaid_WhoPaidVMFactory(
      WhoPaidVMFactory_AssistedFactory factory);

  /**
   * GVirtualUserVMFactory.Creator binding for the ui.groups.settlements.user package.
   */
  @Binds
  abstract GVirtualUserVMFactory.Creator bind_com_jalmenia_settlements_ui_groups_settlements_user_GVirtualUserVMFactory(
      GVirtualUserVMFactory_AssistedFactory factory);

  /**
   * Personal history Creator under ui.history, separate from the group history binding under
   * ui.groups.history.
   */
  @Binds
  abstract PersonalHistoryVMFactory.Creator bind_com_jalmenia_settlements_ui_history_PersonalHistoryVMFactory(
      PersonalHistoryVMFactory_AssistedFactory factory);

  /**
   * Info list Creator; the package info.info_list keeps its underscore in the method name, as
   * add_member does above.
   */
  @Binds
  abstract InfoListViewModelFactory.Creator bind_com_jalmenia_settlements_ui_info_info_list_InfoListViewModelFactory(
      InfoListViewModelFactory_AssistedFactory factory);

  /**
   * Category options menu Creator from ui.personal.category.menu.
   */
  @Binds
  abstract CategoryOptionsMenuVMFactory.Creator bind_com_jalmenia_settlements_ui_personal_category_menu_CategoryOptionsMenuVMFactory(
      CategoryOptionsMenuVMFactory_AssistedFactory factory);

  /**
   * SyncPVUserVMFactory.Creator binding from ui.personal.sync.
   */
  @Binds
  abstract SyncPVUserVMFactory.Creator bind_com_jalmenia_settlements_ui_personal_sync_SyncPVUserVMFactory(
      SyncPVUserVMFactory_AssistedFactory factory);

  /**
   * Personal transaction creation Creator in ui.personal.transaction.create.
   */
  @Binds
  abstract CreatePTransactionVMFactory.Creator bind_com_jalmenia_settlements_ui_personal_transaction_create_CreatePTransactionVMFactory(
      CreatePTransactionVMFactory_AssistedFactory factory);

  /**
   * Personal transaction details Creator; without this method,
   * PTransactionDetailsVMFactory.Creator would have no binding from this module.
   */
  @Binds
  abstract PTransactionDetailsVMFactory.Creator bind_com_jalmenia_settlements_ui_personal_transaction_details_PTransactionDetailsVMFactory(
      PTransactionDetailsVMFactory_AssistedFactory factory);

  /**
   * Features Creator from the ui.premium package.
   */
  @Binds
  abstract FeaturesViewModelFactory.Creator bind_com_jalmenia_settlements_ui_premium_FeaturesViewModelFactory(
      FeaturesViewModelFactory_AssistedFactory factory);

  /**
   * User Creator in ui.user; its edit sub-package binds a different Creator just below.
   */
  @Binds
  abstract UserVMFactory.Creator bind_com_jalmenia_settlements_ui_user_UserVMFactory(
      UserVMFactory_AssistedFactory factory);

  /**
   * Currency ratio editing Creator from ui.user.edit, mapped to
   * EditCurrencyRatiosVMFactory_AssistedFactory.
   */
  @Binds
  abstract EditCurrencyRatiosVMFactory.Creator bind_com_jalmenia_settlements_ui_user_edit_EditCurrencyRatiosVMFactory(
      EditCurrencyRatiosVMFactory_AssistedFactory factory);
}
