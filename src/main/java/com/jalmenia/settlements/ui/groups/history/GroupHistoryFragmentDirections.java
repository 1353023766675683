/*
 * Lists the navigation actions available from the group history screen. viewTransaction starts a
 * ViewTransaction: its chained setters record optional arguments in a map, and getArguments turns
 * the recorded ones into a Bundle under the same names. Each other static method forwards to
 * MainGraphDirections with its arguments unchanged and returns the result. ViewTransaction's
 * equals, hashCode and toString cover both the argument map and the action id. equals also
 * distinguishes an argument that was never set from one that was set.
 */
package com.jalmenia.settlements.ui.groups.history;

import android.os.Bundle;
import android.os.Parcelable;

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

public class GroupHistoryFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private GroupHistoryFragmentDirections() {
  }

  @NonNull
  public static ViewTransaction viewTransaction() {
    return new ViewTransaction();
  }

  /**
   * This and the delegating methods below expose the main graph's actions from this screen, so
   * callers can reach them through GroupHistoryFragmentDirections as well.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(
      @NonNull String userId) {
    return MainGraphDirections.syncPVUser(userId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(
      @Nullable Currency initialCurrency) {
    return MainGraphDirections.pickCurrency(initialCurrency);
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
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List list) {
    return MainGraphDirections.viewInfoList(list);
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

  public static class ViewTransaction implements NavDirections {
    /**
     * Holds only the arguments that were set, under the keys isCreating, groupId, transactionId,
     * transactionParams and transactionType, with primitive values boxed.
     */
    private final HashMap arguments = new HashMap();

    private ViewTransaction() {
    }

    /**
     * Each setter overwrites any earlier value for its key and returns this, so calls can be
     * chained.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public GroupHistoryFragmentDirections.ViewTransaction setIsCreating(boolean isCreating) {
      this.arguments.put("isCreating", isCreating);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupHistoryFragmentDirections.ViewTransaction setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupHistoryFragmentDirections.ViewTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupHistoryFragmentDirections.ViewTransaction setTransactionParams(
        @Nullable GTransactionParams transactionParams) {
      // A null value is stored as a present key. getArguments then writes a null entry for it, and
      // equals counts it as set.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GroupHistoryFragmentDirections.ViewTransaction setTransactionType(
        @NonNull GTransaction.TransactionType transactionType) {
      // Rejects null at call time, so a stored transactionType is never null. Leaving it unset is
      // still possible, and then the key is simply absent.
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
      // Builds a new Bundle on each call and writes only keys present in the map, so an unset
      // argument is missing from the Bundle rather than stored with a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCreating")) {
        boolean isCreating = (boolean) arguments.get("isCreating");
        __result.putBoolean("isCreating", isCreating);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("transactionParams")) {
        GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
        // Picks the Bundle writer at run time. If GTransactionParams is Parcelable, or the value
        // is null, it goes through putParcelable. Otherwise a Serializable type goes through
        // putSerializable. A type that is neither makes this call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
        // Same choice for the transaction type. Because the setter refuses null, the stored value
        // is never null here, and the class alone decides the branch.
        if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
          __result.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
        } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
          __result.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
        } else {
          throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCreating() {
      // If setIsCreating was never called, unboxing the missing value throws NullPointerException.
      // getGroupId and getTransactionId behave the same way.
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

    /**
     * Returns null both when transactionParams was never set and when it was set to null; equals
     * tells these apart through its key check.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public GTransactionParams getTransactionParams() {
      return (GTransactionParams) arguments.get("transactionParams");
    }

    /**
     * Reads the map directly, so the result is null when setTransactionType was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public GTransaction.TransactionType getTransactionType() {
      return (GTransaction.TransactionType) arguments.get("transactionType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewTransaction that = (ViewTransaction) object;
      // Each argument's presence is compared first. Primitive values are compared only when the
      // key is present, which keeps equals from unboxing a missing value.
      if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
        return false;
      }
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
      // Object arguments use a null-safe equals, so two null values match once their presence has
      // agreed.
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
        return false;
      }
      if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
        return false;
      }
      // The action id is one constant for this class, so this check never separates two
      // ViewTransaction objects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // An unset isCreating and a false one both add 0, though equals still separates them. With
      // only isCreating set to true, the steps give 32, 992, 30752, 953312 and 29552672. The final
      // result is 916132832 plus the action id, with int overflow wrapping around.
      result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Primitive values are read with arguments.get, so unset ones print as null instead of
      // throwing as the getters would.
      return "ViewTransaction(actionId=" + getActionId() + "){"
          + "isCreating=" + arguments.get("isCreating")
          + ", groupId=" + arguments.get("groupId")
          + ", transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.viewTransaction;
    }
  }
}
