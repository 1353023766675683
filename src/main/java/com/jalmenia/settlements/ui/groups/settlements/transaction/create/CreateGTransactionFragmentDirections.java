/*
 * Defines the navigation actions available from the create-transaction screen. Two actions are
 * local: viewTransaction starts with no arguments, and indicateWhoPaid requires a transaction type
 * up front. Both collect optional values through chained setters into a map keyed by name, and
 * getArguments later writes only the keys that were set into a Bundle. The remaining static
 * methods forward to MainGraphDirections, so its global actions can be reached from here with the
 * same signatures. Each action pairs its Bundle with a fixed action id from R.id, and equality and
 * hashing cover both the set keys and that id.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class CreateGTransactionFragmentDirections {
  /**
   * Private constructor, because the class only offers static factory methods.
   */
  private CreateGTransactionFragmentDirections() {
  }

  @NonNull
  public static ViewTransaction viewTransaction() {
    return new ViewTransaction();
  }

  @NonNull
  public static IndicateWhoPaid indicateWhoPaid(@NonNull GTransaction.TransactionType transactionType) {
    return new IndicateWhoPaid(transactionType);
  }

  /**
   * This and each static method below forwards to the method of the same name on
   * MainGraphDirections and returns its result unchanged.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String username) {
    return MainGraphDirections.syncPVUser(username);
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
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currency) {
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

  /**
   * Action toward the transaction view; every argument is optional and is emitted only once its
   * setter has run.
   */
  public static class ViewTransaction implements NavDirections {
    /**
     * Keys are argument names, and a key is present only after its setter has run. getArguments,
     * equals, hashCode and the primitive getters all branch on that presence rather than on
     * default values.
     */
    private final HashMap arguments = new HashMap();

    private ViewTransaction() {
    }

    @NonNull
    public ViewTransaction setIsCreating(boolean isCreating) {
      // The value is boxed to Boolean for the map, and getIsCreating unboxes it back.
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

    /**
     * Unlike the type, params accepts null. A stored null still counts as set: getArguments writes
     * it through putParcelable, and equals treats it as different from an absent key.
     */
    @NonNull
    public ViewTransaction setTransactionParams(GTransactionParams transactionParams) {
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    /**
     * Null is rejected here, yet viewTransaction() never requires a type, so this action can lack
     * the key until this setter is called.
     */
    @NonNull
    public ViewTransaction setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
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
      // Builds a new Bundle on every call and adds only the keys that were set, so unset arguments
      // are absent from the Bundle rather than written as zero or false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCreating")) {
        // This cast is safe only because the containsKey check above ran first; an absent key
        // would yield null and fail on unboxing.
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
        // Storage is chosen from the declared class. A null value takes the Parcelable branch
        // because putParcelable accepts null.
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

    @Override
    public int getActionId() {
      // Identifier of this navigation action in the app's resources; it also takes part in equals,
      // hashCode and toString.
      return R.id.viewTransaction;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCreating() {
      // Unboxes the map value, so calling this before setIsCreating throws NullPointerException
      // because get returns null for an absent key; the two long getters below follow the same
      // rule.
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
    public GTransactionParams getTransactionParams() {
      // Returns null both when the value was never set and when it was set to null; check the
      // map's keys to tell the two cases apart.
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransaction.TransactionType getTransactionType() {
      return (GTransaction.TransactionType) arguments.get("transactionType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewTransaction that = (ViewTransaction) object;
      // Presence is compared first, so an action with isCreating set to false differs from one
      // where it was never set, even though hashCode gives both a term of 0.
      if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
        return false;
      }
      // Values are compared only when the key is present on both sides, which keeps getIsCreating
      // from unboxing a missing value.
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
      // Null-safe check, so two actions whose params were both explicitly set to null count as
      // equal here.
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
      // A flag that is set and true adds 1; a flag that is unset or false adds 0.
      result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
      // Folds the 64-bit id into 32 bits in the same way Long.hashCode does: groupId 5 gives 5,
      // while groupId 4294967297 (2^32+1) gives (2^32+1)^1 = 2^32, which casts to 0.
      result = 31 * result + (arguments.containsKey("groupId") ? (int) (getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the map directly instead of going through the primitive getters, so unset ids and
      // flags print as null rather than throwing.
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
   * Action toward the who-paid destination. Unlike ViewTransaction, it requires a type when it is
   * created and carries no groupId.
   */
  public static class IndicateWhoPaid implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through indicateWhoPaid(), so the type is present from the start, and
     * setTransactionType can only replace it with another non-null value.
     */
    private IndicateWhoPaid(@NonNull GTransaction.TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
    }

    @NonNull
    public IndicateWhoPaid setIsCreating(boolean isCreating) {
      this.arguments.put("isCreating", isCreating);
      return this;
    }

    @NonNull
    public IndicateWhoPaid setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    /**
     * Accepts null just as ViewTransaction does; a stored null is still emitted and compared as a
     * set key.
     */
    @NonNull
    public IndicateWhoPaid setTransactionParams(GTransactionParams transactionParams) {
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public IndicateWhoPaid setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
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
      // Built the same way as ViewTransaction's Bundle but without groupId. transactionType is
      // always written, because the constructor stored it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isCreating")) {
        boolean isCreating = (boolean) arguments.get("isCreating");
        __result.putBoolean("isCreating", isCreating);
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("transactionParams")) {
        GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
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

    @Override
    public int getActionId() {
      // Fixed action id, distinct from viewTransaction's, used by getActionId, equals, hashCode
      // and toString.
      return R.id.indicateWhoPaid;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCreating() {
      // Throws NullPointerException if setIsCreating was never called, because the absent value is
      // unboxed; getTransactionId has the same precondition.
      return (boolean) arguments.get("isCreating");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public GTransactionParams getTransactionParams() {
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransaction.TransactionType getTransactionType() {
      return (GTransaction.TransactionType) arguments.get("transactionType");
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
      // As in ViewTransaction, a flag set to false is not equal to one that was never set.
      if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
        return false;
      }
      if (arguments.containsKey("isCreating") && getIsCreating() != that.getIsCreating()) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      // The ids are compared only when both sides hold the key, so an unset id is never unboxed.
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
        return false;
      }
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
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
      // The flag adds 1 only when it is set and true, so unset and false give the same hash term
      // while equals still tells them apart.
      result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
      // The same 64-bit fold as in ViewTransaction: transactionId 5 adds 5, and 2^32+1 adds 0.
      result = 31 * result + (arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Like ViewTransaction's toString, unset primitives print as null because the map is read
      // directly.
      return "IndicateWhoPaid(actionId=" + getActionId() + "){"
          + "isCreating=" + arguments.get("isCreating")
          + ", transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }
  }
}
