/*
 * Lists the navigation actions the expense info screen can take, each as a NavDirections value
 * carrying an action id and its arguments. Three nested view-transaction actions start out empty
 * from their static methods; callers fill optional arguments through chained setters. getArguments
 * then writes only the keys that were set into a Bundle, choosing Parcelable or Serializable
 * storage from each argument's declared class. The other static methods return MainGraphDirections
 * results. equals, hashCode and toString look at whether each key is present as well as at its
 * value, so an unset argument differs from any set value.
 */
package com.jalmenia.settlements.ui.expense.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseTransactionParams;
import com.jalmenia.settlements.model.GTransaction.TransactionType;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class ExpenseInfoFragmentDirections {
  /**
   * Only static methods are used, so the private constructor keeps instances from being made.
   */
  private ExpenseInfoFragmentDirections() {
  }

  /**
   * Returns a new, empty action each call; nothing is set until the caller chains
   * setTransactionParams or setTransactionId.
   */
  @NonNull
  public static ViewExpenseTransaction viewExpenseTransaction() {
    return new ViewExpenseTransaction();
  }

  @NonNull
  public static ViewGTransaction viewGTransaction() {
    return new ViewGTransaction();
  }

  @NonNull
  public static ViewPTransaction viewPTransaction() {
    return new ViewPTransaction();
  }

  /**
   * This and the methods below return the matching MainGraphDirections results, so the expense
   * info screen can reach the graph-wide actions through its own directions class.
   */
  @NonNull
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List info) {
    return MainGraphDirections.viewInfoList(info);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  @NonNull
  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(
      @NonNull Currency viewModelCurrencyCode) {
    return MainGraphDirections.pickCurrency(viewModelCurrencyCode);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String pvUserId) {
    return MainGraphDirections.syncPVUser(pvUserId);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  public static class ViewExpenseTransaction implements NavDirections {
    /**
     * Keyed by argument name; a key is present only after its setter has run, and getArguments,
     * equals, hashCode and toString all branch on that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from viewExpenseTransaction and start with no arguments set.
     */
    private ViewExpenseTransaction() {
    }

    @NonNull
    public ViewExpenseTransaction setTransactionParams(
        @NonNull ExpenseTransactionParams transactionParams) {
      // No null check is made here, so a null value is stored and later takes the putParcelable
      // branch in getArguments, writing a null entry under the key.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public ViewExpenseTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionParams")) {
        ExpenseTransactionParams transactionParams = (ExpenseTransactionParams) arguments.get("transactionParams");
        // The branch is picked from the declared class, not the value, so a null value also takes
        // the Parcelable path; Serializable is tried only when the class is not Parcelable, and a
        // class that is neither throws UnsupportedOperationException only when this argument was
        // set.
        if (Parcelable.class.isAssignableFrom(ExpenseTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(ExpenseTransactionParams.class)) {
          __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(ExpenseTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @NonNull
    public ExpenseTransactionParams getTransactionParams() {
      // Returns null when the argument was never set; equals, hashCode and toString all allow for
      // that.
      return (ExpenseTransactionParams) arguments.get("transactionParams");
    }

    public long getTransactionId() {
      // Unboxing an absent transactionId throws NullPointerException.
      return (long) arguments.get("transactionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewExpenseTransaction that = (ViewExpenseTransaction) object;
      // Presence is compared before values, so an unset key never equals a key set to any value.
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // The presence guard keeps getTransactionId from unboxing null when both sides lack the key.
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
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
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      // With no params, transactionId 7 and action id A: 31*1+0 is 31, then 31*31+7 is 968, then
      // 31*968+A is 30008+A. An unset id adds 0 without calling the getter.
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads transactionId straight from the map, so an unset id prints as null instead of
      // throwing from the getter.
      return "ViewExpenseTransaction(actionId=" + getActionId() + "){"
          + "transactionParams=" + getTransactionParams()
          + ", transactionId=" + arguments.get("transactionId")
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action, read by the navigation controller and also mixed into equals
      // and hashCode.
      return R.id.viewExpenseTransaction;
    }
  }

  /**
   * Four optional arguments. groupId and transactionId are unboxed by their getters, so both must
   * be set before those are used.
   */
  public static class ViewGTransaction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewGTransaction() {
    }

    @NonNull
    public ViewGTransaction setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewGTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @NonNull
    public ViewGTransaction setTransactionParams(
        @NonNull GTransactionParams transactionParams) {
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public ViewGTransaction setTransactionType(@NonNull TransactionType transactionType) {
      // Rejects null at once with IllegalArgumentException; since this is the only setter for the
      // key, a stored transactionType is never null.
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
      // Each key is copied only if its setter ran, so the receiving screen gets only the arguments
      // the caller chose.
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
        if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        TransactionType transactionType = (TransactionType) arguments.get("transactionType");
        // The same class-based choice as for transactionParams decides between putParcelable and
        // putSerializable for the transaction type.
        if (Parcelable.class.isAssignableFrom(TransactionType.class) || transactionType == null) {
          __result.putParcelable("transactionType", Parcelable.class.cast(transactionType));
        } else if (Serializable.class.isAssignableFrom(TransactionType.class)) {
          __result.putSerializable("transactionType", Serializable.class.cast(transactionType));
        } else {
          throw new UnsupportedOperationException(TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @NonNull
    public GTransactionParams getTransactionParams() {
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @NonNull
    public TransactionType getTransactionType() {
      // Returns null when no type was set; equals and hashCode check for null before calling
      // methods on it.
      return (TransactionType) arguments.get("transactionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewGTransaction that = (ViewGTransaction) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      // Each long argument is compared only when both sides hold it, so unset ids never reach the
      // unboxing getters.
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
      // Both values may be null when unset; equals is called only when this side is non-null, and
      // otherwise the other side must also be null.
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
      // Parts fold in the order groupId, transactionId, params, type and action id, each as result
      // = 31*result + part; an unset id or null object adds 0.
      result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewGTransaction(actionId=" + getActionId() + "){"
          + "groupId=" + arguments.get("groupId")
          + ", transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.viewGTransaction;
    }
  }

  /**
   * Same rules as ViewExpenseTransaction. Both arguments are optional, and transactionId must be
   * set before getTransactionId is used.
   */
  public static class ViewPTransaction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewPTransaction() {
    }

    @NonNull
    public ViewPTransaction setTransactionParams(
        @NonNull PTransactionParams transactionParams) {
      // As in the other actions, a null value is accepted and stored without a check.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public ViewPTransaction setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionParams")) {
        PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
        // Same storage order as the other actions: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
          __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @NonNull
    public PTransactionParams getTransactionParams() {
      return (PTransactionParams) arguments.get("transactionParams");
    }

    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewPTransaction that = (ViewPTransaction) object;
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // getTransactionId runs only when both sides hold the key, so an unset id is never unboxed
      // here.
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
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
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      // With params unset and transactionId 4294967296, the halves XOR to 1, so this step gives
      // 31*31+1 = 962 before the action id is folded in.
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewPTransaction(actionId=" + getActionId() + "){"
          + "transactionParams=" + getTransactionParams()
          + ", transactionId=" + arguments.get("transactionId")
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id read by the navigation controller and also used by equals and hashCode.
      return R.id.viewPTransaction;
    }
  }
}
