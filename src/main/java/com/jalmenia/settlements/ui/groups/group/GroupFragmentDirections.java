/*
 * Builds the navigation actions that the group screen can take. ViewTransaction, ViewHistory and
 * EditCurrencyRatios are defined here, and the remaining factory methods forward to
 * MainGraphDirections. Each action class keeps its arguments in a raw map, where a key is present
 * only after the constructor or a setter stores it. getArguments copies just the present keys into
 * a Bundle under the same names, choosing putParcelable or putSerializable for object types.
 * equals and hashCode look at key presence as well as values, and getActionId ties each action to
 * its R.id entry.
 */
package com.jalmenia.settlements.ui.groups.group;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class GroupFragmentDirections {
  private GroupFragmentDirections() {
  }

  @NonNull
  public static ViewTransaction viewTransaction() {
    // Starts with no arguments at all; callers add only those the destination needs through the
    // setters.
    return new ViewTransaction();
  }

  @NonNull
  public static ViewHistory viewHistory(long groupId) {
    // groupId is required; userId can be chained on with setUserId.
    return new ViewHistory(groupId);
  }

  @NonNull
  public static EditCurrencyRatios editCurrencyRatios(long userId, @NonNull Currency targetCurrency,
      long groupId) {
    // All three values are required here; a null targetCurrency throws IllegalArgumentException
    // from the constructor.
    return new EditCurrencyRatios(userId, targetCurrency, groupId);
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(
      @Nullable @org.jetbrains.annotations.Nullable String uuid) {
    // Forwards unchanged; the returned action carries whatever arguments MainGraphDirections sets.
    return MainGraphDirections.syncPVUser(uuid);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long id) {
    return MainGraphDirections.syncGroup(id);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency mPickedCurrency) {
    return MainGraphDirections.pickCurrency(mPickedCurrency);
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
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    // Unlike the dialog's own ViewGroup, this returns the graph-wide
    // MainGraphDirections.ViewGroup.
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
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
   * Every argument is optional. The boolean and long getters unbox the stored value, so they need
   * that key set first.
   */
  public static class ViewTransaction implements NavDirections {
    /**
     * Holds only arguments whose setters were called; getArguments and equals both depend on which
     * keys exist.
     */
    private final HashMap arguments = new HashMap();

    private ViewTransaction() {
    }

    @NonNull
    public ViewTransaction setIsCreating(boolean isCreating) {
      // Stored boxed as Boolean; getArguments casts and unboxes it back before putBoolean.
      this.arguments.put("isCreating", isCreating);
      return this;
    }

    @NonNull
    public ViewTransaction setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @NonNull
    public ViewTransaction setTransactionParams(@NonNull GTransactionParams transactionParams) {
      // A null passed here is stored as is, so the key becomes present with a null value, which
      // getArguments then writes through putParcelable.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public ViewTransaction setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
      // Rejects null before storing, so this key, once present, always holds a value.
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
      if (arguments.containsKey("isCreating")) {
        // The unboxing cannot hit null, because setIsCreating only ever stores a primitive.
        boolean isCreating = (Boolean) arguments.get("isCreating");
        __result.putBoolean("isCreating", isCreating);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (Long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("transactionParams")) {
        GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
        // The branch depends only on the declared class, so it is the same on every call; a null
        // value always takes putParcelable, which accepts null.
        if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          // Reached only when GTransactionParams is not Parcelable but is Serializable.
          __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
        } else {
          // Thrown when getArguments runs with the key present, not when the setter stored the
          // value.
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
        // Same choice as for transactionParams, made on the declared class of
        // GTransaction.TransactionType.
        if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
          __result.putParcelable("transactionType", Parcelable.class.cast(transactionType));
        } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
          __result.putSerializable("transactionType", Serializable.class.cast(transactionType));
        } else {
          throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // NavController uses this id to find the matching action in the navigation graph.
      return R.id.viewTransaction;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCreating() {
      return (boolean) arguments.get("isCreating");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @org.jetbrains.annotations.Nullable
    public GTransactionParams getTransactionParams() {
      // Null when never set and also when null was stored.
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @org.jetbrains.annotations.Nullable
    public GTransaction.TransactionType getTransactionType() {
      // Null only when never set, since the setter rejects null.
      return (GTransaction.TransactionType) arguments.get("transactionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Requires the exact same class, so different action types never compare equal even with
      // matching arguments.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ViewTransaction that = (ViewTransaction) object;
      if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
        return false;
      }
      // Presence was matched just above, so the value is unboxed only when both sides hold the
      // key.
      if (arguments.containsKey("isCreating") && getIsCreating() != that.getIsCreating()) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
        return false;
      }
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      // A present null and an absent key both read as null here; the presence check above already
      // separated them.
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
        return false;
      }
      // Once presence matches, both sides are either absent, and so both null, or both non-null,
      // since setTransactionType rejects null.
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
      // An unset isCreating and a false one both add 0 and still hash alike, which equals allows.
      // With only isCreating set to true, this step gives 31 * 1 + 1 = 32, then each following
      // field multiplies by 31 and adds its part; int arithmetic wraps on overflow.
      result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
      // Same 64-bit fold as elsewhere: the upper and lower 32 bits are xored, e.g. 0x200000005
      // gives 5 ^ 2 = 7; an unset id adds 0.
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly instead of the getters, so unset primitives print as null instead
      // of throwing on unboxing.
      return "ViewTransaction(actionId=" + getActionId() + "){"
          + "isCreating=" + arguments.get("isCreating")
          + ", groupId=" + arguments.get("groupId")
          + ", transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }
  }

  /**
   * groupId is required at construction; userId is optional. getUserId needs userId set first.
   */
  public static class ViewHistory implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Storing groupId here lets getGroupId, equals, hashCode and toString read it without a
     * presence check.
     */
    private ViewHistory(long groupId) {
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ViewHistory setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ViewHistory setGroupId(long groupId) {
      // Replaces the constructor's value; nothing removes groupId.
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // userId is written only if set, while groupId, stored at construction, is always written.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.viewHistory;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      return (long) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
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
      // Guarded by presence because userId may be absent; groupId below is compared without a
      // guard since it always exists.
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
      // An absent userId adds 0, the same as a userId of 0, which keeps hashes consistent with
      // equals even though those two objects are unequal.
      result = 31 * result + (arguments.containsKey("userId") ? (int)(getUserId() ^ (getUserId() >>> 32)) : 0);
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewHistory(actionId=" + getActionId() + "){"
          + "userId=" + arguments.get("userId")
          + ", groupId=" + getGroupId()
          + "}";
    }
  }

  public static class EditCurrencyRatios implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * userId is stored before the null check; if the check throws, the object is never returned,
     * so the partly filled map is never seen.
     */
    private EditCurrencyRatios(long userId, @NonNull Currency targetCurrency, long groupId) {
      this.arguments.put("userId", userId);
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetCurrency", targetCurrency);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public EditCurrencyRatios setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public EditCurrencyRatios setTargetCurrency(@NonNull Currency targetCurrency) {
      // Same null rejection as the constructor, so targetCurrency is non-null in every instance
      // that is reachable.
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetCurrency", targetCurrency);
      return this;
    }

    @NonNull
    public EditCurrencyRatios setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userId")) {
        long userId = (Long) arguments.get("userId");
        __result.putLong("userId", userId);
      }
      if (arguments.containsKey("targetCurrency")) {
        Currency targetCurrency = (Currency) arguments.get("targetCurrency");
        // Parcelable is tried first, so a Currency that implements both is written with
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Currency.class) || targetCurrency == null) {
          __result.putParcelable("targetCurrency", Parcelable.class.cast(targetCurrency));
        } else if (Serializable.class.isAssignableFrom(Currency.class)) {
          __result.putSerializable("targetCurrency", Serializable.class.cast(targetCurrency));
        } else {
          throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.editCurrencyRatios;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      // Unboxing cannot fail: userId, targetCurrency and groupId are all stored by the
      // constructor, and setters only replace them.
      return (long) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Currency getTargetCurrency() {
      return (Currency) arguments.get("targetCurrency");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      EditCurrencyRatios that = (EditCurrencyRatios) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Compared without a presence guard because every instance holds all three keys from
      // construction.
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("targetCurrency") != that.arguments.containsKey("targetCurrency")) {
        return false;
      }
      // Because targetCurrency is never null, this comes down to Currency.equals between the two
      // values.
      if (getTargetCurrency() != null ? !getTargetCurrency().equals(that.getTargetCurrency()) : that.getTargetCurrency() != null) {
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
      // Combines userId, currency, groupId and action id in that order, each step multiplying the
      // running value by 31 before adding.
      result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0);
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // All three values are always present, so the getters are safe to call here.
      return "EditCurrencyRatios(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", targetCurrency=" + getTargetCurrency()
          + ", groupId=" + getGroupId()
          + "}";
    }
  }
}
