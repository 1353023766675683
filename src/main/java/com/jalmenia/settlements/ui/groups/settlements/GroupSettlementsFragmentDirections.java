/*
 * Supplies the navigation actions that start from the group settlements screen, as NavDirections
 * objects. Each static factory either builds one of the nested action classes or hands off to
 * MainGraphDirections for actions shared across the graph. Each nested class keeps its arguments
 * in a private HashMap keyed by argument name. Constructors store the required arguments, and
 * chainable setters add or replace entries. When the navigation framework asks, getArguments
 * copies only the entries that are present into a Bundle under the same keys. equals and hashCode
 * use key presence, argument values and the action id, so two actions with the same destination
 * and the same arguments are interchangeable.
 */
package com.jalmenia.settlements.ui.groups.settlements;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction.TransactionType;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class GroupSettlementsFragmentDirections {
  /**
   * Private, so the class is never instantiated and every entry point is a static member.
   */
  private GroupSettlementsFragmentDirections() {
  }

  /**
   * Both arguments are required: a null makes the CreateGroupTransaction constructor throw
   * IllegalArgumentException here at the call site, before any navigation happens.
   */
  @NonNull
  public static CreateGroupTransaction createGroupTransaction(@NonNull GTransactionParams transactionParams,
      @NonNull TransactionType transactionType) {
    return new CreateGroupTransaction(transactionParams, transactionType);
  }

  /**
   * Any long is accepted. It is boxed into the argument map unchecked, so zero or negative ids
   * pass through to the destination unchanged.
   */
  @NonNull
  public static AddMember addMember(long groupId) {
    return new AddMember(groupId);
  }

  /**
   * Returns an action with no arguments stored. Callers attach what the destination needs by
   * chaining setters on the result, e.g. viewUser().setGroupId(7).setIsFriend(true).
   */
  @NonNull
  public static ViewUser viewUser() {
    return new ViewUser();
  }

  @NonNull
  public static ViewGroup viewGroup(long groupId) {
    return new ViewGroup(groupId);
  }

  @NonNull
  public static IndicateWhoPaid indicateWhoPaid(@NonNull TransactionType transactionType) {
    return new IndicateWhoPaid(transactionType);
  }

  @NonNull
  public static SettleDebts settleDebts(long groupId) {
    return new SettleDebts(groupId);
  }

  @NonNull
  public static ViewHistory viewHistory(long groupId) {
    return new ViewHistory(groupId);
  }

  /**
   * This factory and every factory after it up to the nested classes only forward to
   * MainGraphDirections. Argument rules and action ids for those actions live there. userId here
   * may be null and is passed through as given.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String userId) {
    return MainGraphDirections.syncPVUser(userId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  /**
   * Typed as plain NavDirections, unlike its neighbours, because the forwarded call returns no
   * action-specific class and so offers no setters.
   */
  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency currency) {
    return MainGraphDirections.pickCurrency(currency);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(
      @NonNull Info.List infoTyp) {
    return MainGraphDirections.viewInfoList(infoTyp);
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  /**
   * Action to the transaction creation screen. Both arguments are required and neither can be null
   * once the object exists, because the constructor and both setters reject null.
   */
  public static class CreateGroupTransaction implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Getters cast values back to their types, so each
     * key must only ever hold values of one type, and the key strings must match what getArguments
     * writes and the destination reads.
     */
    private final HashMap arguments = new HashMap();

    private CreateGroupTransaction(@NonNull GTransactionParams transactionParams,
        @NonNull TransactionType transactionType) {
      // If this throws, the constructor never completes, so the partly filled map is discarded
      // with the object.
      if (transactionParams == null) {
        throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionParams", transactionParams);
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
    }

    /**
     * Replaces the stored value and returns this, so calls can be chained, e.g.
     * createGroupTransaction(p, t).setTransactionType(t2) ends with t2 stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public CreateGroupTransaction setTransactionParams(@NonNull GTransactionParams transactionParams) {
      if (transactionParams == null) {
        throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreateGroupTransaction setTransactionType(@NonNull TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map reach the bundle. An absent key is simply missing from the
      // bundle rather than written as a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionParams")) {
        GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
        // The branch is chosen from the declared class, not from the runtime value. If
        // GTransactionParams implements Parcelable, putParcelable is used, and a null value also
        // takes this branch and is stored as null. Otherwise a Serializable class uses
        // putSerializable. Any other class throws UnsupportedOperationException when navigation
        // reads the arguments, not when the action is built.
        if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        TransactionType transactionType = (TransactionType) arguments.get("transactionType");
        // Same choice for TransactionType. If it is a Java enum it is Serializable by the
        // language, so it takes the putSerializable branch unless it also implements Parcelable.
        if (Parcelable.class.isAssignableFrom(TransactionType.class) || transactionType == null) {
          __result.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
        } else if (Serializable.class.isAssignableFrom(TransactionType.class)) {
          __result.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
        } else {
          throw new UnsupportedOperationException(TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransactionParams getTransactionParams() {
      // Cannot return null, because every path that stores this key first rejects null.
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionType getTransactionType() {
      return (TransactionType) arguments.get("transactionType");
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action that the NavController looks up to find the
      // destination.
      return R.id.createGroupTransaction;
    }

    /**
     * Two actions are equal when they are the same class, agree on which keys are present, agree
     * on each value, and share the action id. The getClass test keeps different action classes
     * unequal even when their arguments match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CreateGroupTransaction that = (CreateGroupTransaction) object;
      // Key presence is compared before values, so an absent key and a key holding null do not
      // count as the same. Here both keys are always present, since the constructor stores them.
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      // Null-safe comparison that relies on GTransactionParams.equals, so equality of the action
      // is only as fine-grained as that method.
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
        return false;
      }
      if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value into the result with the multiplier 31, using the same fields as equals,
      // so equal actions always produce equal hashes.
      int result = 1;
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CreateGroupTransaction(actionId=" + getActionId() + "){"
          + "transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }
  }

  /**
   * Action to the add-member screen. groupId is required and is stored by the constructor, so it
   * is always present.
   */
  public static class AddMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private AddMember(long groupId) {
      // The long is autoboxed to Long. getArguments and getGroupId rely on this key only ever
      // holding a Long.
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public AddMember setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupId")) {
        // Safe to unbox because the constructor always stores a non-null Long under this key.
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      // Never fails to unbox, since groupId is set at construction and the setter only replaces
      // it.
      return (long) arguments.get("groupId");
    }

    @Override
    public int getActionId() {
      return R.id.addMember;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AddMember that = (AddMember) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      // Values are compared without a presence guard, because groupId is always present in both
      // objects.
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long into an int by XORing its high and low 32 bits, the same as Long.hashCode.
      // For example, 4294967297 gives 1 XOR 1 = 0, the same contribution as a groupId of 0; equals
      // still tells the two apart.
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AddMember(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }

  /**
   * Same shape as AddMember but under the bundle key "group_id" instead of "groupId", so the
   * destination must read "group_id". toString still labels the value groupId.
   */
  public static class ViewGroup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewGroup(long groupId) {
      this.arguments.put("group_id", groupId);
    }

    @NonNull
    public ViewGroup setGroupId(long groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("group_id")) {
        // The key read here must match the one written by the constructor and setter; a mismatch
        // would silently leave the bundle without the id.
        long groupId = (Long) arguments.get("group_id");
        __result.putLong("group_id", groupId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("group_id");
    }

    @Override
    public int getActionId() {
      return R.id.viewGroup;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewGroup that = (ViewGroup) object;
      if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewGroup(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }

  /**
   * Every argument of ViewUser is optional, and the constructor stores none.
   */
  public static class ViewUser implements NavDirections {
    /**
     * Starts empty. Each setter adds one entry, so an action with nothing set produces an empty
     * bundle.
     */
    private final HashMap arguments = new HashMap();

    private ViewUser() {
    }

    /**
     * Stored as a Boolean. getArguments and getIsFriend unbox it.
     */
    @NonNull
    public ViewUser setIsFriend(boolean isFriend) {
      this.arguments.put("isFriend", isFriend);
      return this;
    }

    @NonNull
    public ViewUser setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public ViewUser setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewUser setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFriend")) {
        // Unboxing is reached only inside the containsKey guard, so an unset flag never throws
        // here.
        boolean isFriend = (Boolean) arguments.get("isFriend");
        __result.putBoolean("isFriend", isFriend);
      }
      if (arguments.containsKey("personId")) {
        long personId = (Long) arguments.get("personId");
        __result.putLong("personId", personId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("categoryId")) {
        long categoryId = (Long) arguments.get("categoryId");
        __result.putLong("categoryId", categoryId);
      }
      return __result;
    }

    /**
     * Call only after setIsFriend. For an absent key the map returns null, and unboxing null
     * throws NullPointerException. The same precondition holds for the other three getters.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }

    @Override
    public int getActionId() {
      return R.id.viewUser;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewUser that = (ViewUser) object;
      if (arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
        return false;
      }
      // The value is compared only when the key is present, because calling the getter for an
      // absent key would throw.
      if (arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
        return false;
      }
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (arguments.containsKey("categoryId") && getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A present true adds 1, while an absent or false flag adds 0, so those two cases hash
      // alike. equals still separates them by key presence.
      result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
      // An absent id adds 0 instead of calling the getter, which keeps hashCode safe on an empty
      // map. The same holds for groupId and categoryId.
      result = 31 * result + (arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the raw map instead of the getters, so absent arguments print as null instead of
      // throwing.
      return "ViewUser(actionId=" + getActionId() + "){"
          + "isFriend=" + arguments.get("isFriend")
          + ", personId=" + arguments.get("personId")
          + ", groupId=" + arguments.get("groupId")
          + ", categoryId=" + arguments.get("categoryId")
          + "}";
    }
  }

  /**
   * Action to the payer selection screen. transactionType is required and never null.
   * transactionId and transactionParams are optional, and transactionParams may be stored as an
   * explicit null.
   */
  public static class IndicateWhoPaid implements NavDirections {
    private final HashMap arguments = new HashMap();

    private IndicateWhoPaid(@NonNull TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      // Only transactionType is stored here, so the bundle holds no transactionId or
      // transactionParams entry unless their setters run.
      this.arguments.put("transactionType", transactionType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IndicateWhoPaid setTransactionId(long transactionId) {
      // Boxed to Long. Until this is called, getTransactionId cannot be used.
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IndicateWhoPaid setTransactionParams(@Nullable GTransactionParams transactionParams) {
      // Storing null still makes the key present, so getArguments writes a null entry and equals
      // treats this action as different from one where the setter was never called.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IndicateWhoPaid setTransactionType(@NonNull TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionId")) {
        long transactionId = (Long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("transactionParams")) {
        GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
        // A stored null takes the putParcelable branch whatever the class, so the bundle holds the
        // key with a null value.
        if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        TransactionType transactionType = (TransactionType) arguments.get("transactionType");
        if (Parcelable.class.isAssignableFrom(TransactionType.class) || transactionType == null) {
          __result.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
        } else if (Serializable.class.isAssignableFrom(TransactionType.class)) {
          __result.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
        } else {
          throw new UnsupportedOperationException(TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // Call only after setTransactionId, because unboxing the null returned for an absent key
      // throws NullPointerException.
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public GTransactionParams getTransactionParams() {
      // Returns null both when the key is absent and when it was set to null; use the containsKey
      // checks in equals to tell them apart.
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionType getTransactionType() {
      return (TransactionType) arguments.get("transactionType");
    }

    @Override
    public int getActionId() {
      return R.id.indicateWhoPaid;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      IndicateWhoPaid that = (IndicateWhoPaid) object;
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // The id is compared only when present, to avoid unboxing null.
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
        return false;
      }
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      // A null on both sides counts as equal here; the presence check just before separates an
      // explicit null from an absent key.
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
        return false;
      }
      if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An absent transactionId adds 0, and a null transactionParams also adds 0 through the null
      // test below it.
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // transactionId is read from the raw map, so an unset id prints null rather than throwing.
      return "IndicateWhoPaid(actionId=" + getActionId() + "){"
          + "transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }
  }

  /**
   * Action to the debt settlement screen. Same single required groupId as AddMember, differing
   * only in action id and class, so the two never compare equal.
   */
  public static class SettleDebts implements NavDirections {
    private final HashMap arguments = new HashMap();

    private SettleDebts(long groupId) {
      // Always stored, so getGroupId, equals and hashCode can unbox it without a presence check.
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public SettleDebts setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public int getActionId() {
      return R.id.settleDebts;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SettleDebts that = (SettleDebts) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "SettleDebts(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }

  /**
   * Action to the history screen. groupId is required and stored by the constructor; userId is
   * optional and present only after setUserId.
   */
  public static class ViewHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewHistory(long groupId) {
      this.arguments.put("groupId", groupId);
    }

    /**
     * Adds userId or replaces it. There is no way to remove it once set, other than building a new
     * action.
     */
    @NonNull
    public ViewHistory setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ViewHistory setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // userId is written only when set, so the destination sees no userId entry rather than a
      // default number.
      if (arguments.containsKey("userId")) {
        long userId = (Long) arguments.get("userId");
        __result.putLong("userId", userId);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      // Call only after setUserId, since an absent key unboxes null and throws
      // NullPointerException.
      return (long) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public int getActionId() {
      return R.id.viewHistory;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewHistory that = (ViewHistory) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // userId is compared only when present, while groupId below is compared directly because the
      // constructor guarantees it.
      if (arguments.containsKey("userId") && getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An absent userId adds 0, while groupId always adds its folded value; for example, groupId
      // 5 with no userId folds to 31 * (31 * 0 + 5) before the action id is added.
      result = 31 * result + (arguments.containsKey("userId") ? (int)(getUserId() ^ (getUserId() >>> 32)) : 0);
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // userId comes from the raw map and prints null when unset, while groupId uses its getter
      // because it is always present.
      return "ViewHistory(actionId=" + getActionId() + "){"
          + "userId=" + arguments.get("userId")
          + ", groupId=" + getGroupId()
          + "}";
    }
  }
}
