/*
 * Builds navigation requests for the transaction details screen. Static factory methods either
 * create one of three nested NavDirections types (SplitByAmounts, ChangeAmount, ViewReceipt) or
 * forward to MainGraphDirections for destinations shared across the graph. Each nested type keeps
 * its arguments in a private map keyed by argument name. It checks required values in its
 * constructor and setters, and turns the map into a fresh Bundle whenever getArguments is called,
 * so setters can be chained before the object is handed over for navigation. equals and hashCode
 * compare which keys are present, the stored values and the action id, so two requests with the
 * same arguments compare equal.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ForWhomList;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.SplitType;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static methods; the private constructor below keeps callers from instantiating it, so
 * every request starts from one of these factories.
 */
public class GTransactionDetailsFragmentDirections {
  private GTransactionDetailsFragmentDirections() {
  }

  /**
   * All three arguments are required, so they are taken here and checked in the SplitByAmounts
   * constructor, which throws IllegalArgumentException on the first null it meets.
   */
  @NonNull
  public static SplitByAmounts splitByAmounts(@NonNull ForWhomList forWhomList,
      @NonNull SplitType splitType, @NonNull Currency currency) {
    return new SplitByAmounts(forWhomList, splitType, currency);
  }

  /**
   * Only transactionType is required here; isCreating, transactionId and transactionParams start
   * unset and must be added with the chained setters, otherwise they are left out of the Bundle.
   */
  @NonNull
  public static ChangeAmount changeAmount(@NonNull GTransaction.TransactionType transactionType) {
    return new ChangeAmount(transactionType);
  }

  /**
   * The receipt string is required; a null throws IllegalArgumentException in the ViewReceipt
   * constructor.
   */
  @NonNull
  public static ViewReceipt viewReceipt(@NonNull String receipt) {
    return new ViewReceipt(receipt);
  }

  /**
   * This and the following factories forward unchanged to MainGraphDirections, so this screen
   * reaches the shared destinations with exactly the arguments those methods define; anchor may be
   * null here.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String anchor) {
    return MainGraphDirections.syncPVUser(anchor);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long anchor) {
    return MainGraphDirections.syncGroup(anchor);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency currencyCode) {
    return MainGraphDirections.pickCurrency(currencyCode);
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
  public static MainGraphDirections.ViewGroup viewGroup(long anchor) {
    return MainGraphDirections.viewGroup(anchor);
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
   * Request for R.id.splitByAmounts carrying three required arguments, none of which can be absent
   * or null once constructed.
   */
  public static class SplitByAmounts implements NavDirections {
    /**
     * Keyed by argument name; the same key strings are used by the constructor, setters,
     * getArguments, getters and equals, so renaming one key means renaming it in every one of
     * them.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked before it is stored, so a null argument throws
     * IllegalArgumentException and no object is returned.
     */
    private SplitByAmounts(@NonNull ForWhomList forWhomList, @NonNull SplitType splitType,
        @NonNull Currency currency) {
      if (forWhomList == null) {
        throw new IllegalArgumentException("Argument \"forWhomList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("forWhomList", forWhomList);
      if (splitType == null) {
        throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("splitType", splitType);
      if (currency == null) {
        throw new IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currency", currency);
    }

    /**
     * Replaces the value under the same key and returns this for chaining; null is rejected as in
     * the constructor.
     */
    @NonNull
    public SplitByAmounts setForWhomList(@NonNull ForWhomList forWhomList) {
      if (forWhomList == null) {
        throw new IllegalArgumentException("Argument \"forWhomList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("forWhomList", forWhomList);
      return this;
    }

    @NonNull
    public SplitByAmounts setSplitType(@NonNull SplitType splitType) {
      if (splitType == null) {
        throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("splitType", splitType);
      return this;
    }

    @NonNull
    public SplitByAmounts setCurrency(@NonNull Currency currency) {
      if (currency == null) {
        throw new IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currency", currency);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call from whichever keys are present in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("forWhomList")) {
        ForWhomList forWhomList = (ForWhomList) arguments.get("forWhomList");
        // The test is on the declared class, so every value of that type takes the same branch:
        // Parcelable storage if the class implements Parcelable, otherwise Serializable (a Java
        // enum type lands there, since enums implement Serializable), otherwise
        // UnsupportedOperationException; a null value goes through putParcelable because casting
        // null always succeeds.
        if (Parcelable.class.isAssignableFrom(ForWhomList.class) || forWhomList == null) {
          __result.putParcelable("forWhomList", Parcelable.class.cast(forWhomList));
        } else if (Serializable.class.isAssignableFrom(ForWhomList.class)) {
          __result.putSerializable("forWhomList", Serializable.class.cast(forWhomList));
        } else {
          throw new UnsupportedOperationException(ForWhomList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("splitType")) {
        SplitType splitType = (SplitType) arguments.get("splitType");
        if (Parcelable.class.isAssignableFrom(SplitType.class) || splitType == null) {
          __result.putParcelable("splitType", Parcelable.class.cast(splitType));
        } else if (Serializable.class.isAssignableFrom(SplitType.class)) {
          __result.putSerializable("splitType", Serializable.class.cast(splitType));
        } else {
          throw new UnsupportedOperationException(SplitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currency")) {
        Currency currency = (Currency) arguments.get("currency");
        if (Parcelable.class.isAssignableFrom(Currency.class) || currency == null) {
          __result.putParcelable("currency", Parcelable.class.cast(currency));
        } else if (Serializable.class.isAssignableFrom(Currency.class)) {
          __result.putSerializable("currency", Serializable.class.cast(currency));
        } else {
          throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * The constructor stores all three keys and the setters reject null, so these getters never
     * return null for this type.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ForWhomList getForWhomList() {
      return (ForWhomList) arguments.get("forWhomList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SplitType getSplitType() {
      return (SplitType) arguments.get("splitType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Currency getCurrency() {
      return (Currency) arguments.get("currency");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SplitByAmounts that = (SplitByAmounts) object;
      // For each argument, both objects must either hold or lack the key, then the values are
      // compared with a null-tolerant equals; the action id check comes last.
      if (arguments.containsKey("forWhomList") != that.arguments.containsKey("forWhomList")) {
        return false;
      }
      if (getForWhomList() != null ? !getForWhomList().equals(that.getForWhomList()) : that.getForWhomList() != null) {
        return false;
      }
      if (arguments.containsKey("splitType") != that.arguments.containsKey("splitType")) {
        return false;
      }
      if (getSplitType() != null ? !getSplitType().equals(that.getSplitType()) : that.getSplitType() != null) {
        return false;
      }
      if (arguments.containsKey("currency") != that.arguments.containsKey("currency")) {
        return false;
      }
      if (getCurrency() != null ? !getCurrency().equals(that.getCurrency()) : that.getCurrency() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value as 31 * result + hash with null counting 0, using the same values as
      // equals; with hashes a, b, c and action id d this is 923521 + 29791a + 961b + 31c + d,
      // wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getForWhomList() != null ? getForWhomList().hashCode() : 0);
      result = 31 * result + (getSplitType() != null ? getSplitType().hashCode() : 0);
      result = 31 * result + (getCurrency() != null ? getCurrency().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so the text shows the current values after any setter calls.
      return "SplitByAmounts(actionId=" + getActionId() + "){"
          + "forWhomList=" + getForWhomList()
          + ", splitType=" + getSplitType()
          + ", currency=" + getCurrency()
          + "}";
    }

    /**
     * The action id read together with getArguments by whatever consumes this NavDirections;
     * equals and hashCode include it.
     */
    @Override
    public int getActionId() {
      return R.id.splitByAmounts;
    }
  }

  /**
   * Request for R.id.changeAmount with one required argument (transactionType) and three optional
   * ones.
   */
  public static class ChangeAmount implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ChangeAmount(@NonNull GTransaction.TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
    }

    /**
     * The boolean is autoboxed into the map, so no null check is needed.
     */
    @NonNull
    public ChangeAmount setIsCreating(boolean isCreating) {
      this.arguments.put("isCreating", isCreating);
      return this;
    }

    @NonNull
    public ChangeAmount setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    /**
     * Unlike setTransactionType, this setter does not check for null; a stored null is written by
     * getArguments through the putParcelable branch.
     */
    @NonNull
    public ChangeAmount setTransactionParams(@NonNull GTransactionParams transactionParams) {
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    public ChangeAmount setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Optional keys exist only after their setter has run; unset ones are simply left out of the
      // Bundle.
      if (arguments.containsKey("isCreating")) {
        // This key is written only by setIsCreating, so the stored value is always a Boolean and
        // unboxes directly.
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
          __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
          __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionType")) {
        GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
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

    /**
     * Calling this before setIsCreating throws NullPointerException, because the missing value is
     * null and cannot be unboxed to boolean; the same holds for getTransactionId.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsCreating() {
      return (boolean) arguments.get("isCreating");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    /**
     * Returns null if setTransactionParams was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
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
      ChangeAmount that = (ChangeAmount) object;
      if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
        return false;
      }
      // The primitive getter is called only when the key is present, which avoids the
      // NullPointerException from unboxing a missing value.
      if (arguments.containsKey("isCreating") && getIsCreating() != that.getIsCreating()) {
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
      // A boolean counts 1 for true and 0 for false or absent; a long is folded as (int) (v ^ (v
      // >>> 32)), so id 5 gives 5 and id 4294967296 gives 1.
      result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The primitive keys are read straight from the map rather than through the getters, so
      // unset ones print as null instead of throwing.
      return "ChangeAmount(actionId=" + getActionId() + "){"
          + "isCreating=" + arguments.get("isCreating")
          + ", transactionId=" + arguments.get("transactionId")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionType=" + getTransactionType()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.changeAmount;
    }
  }

  /**
   * Request for R.id.viewReceipt carrying one required receipt string.
   */
  public static class ViewReceipt implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ViewReceipt(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
    }

    @NonNull
    public ViewReceipt setReceipt(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A String goes straight into the Bundle with putString, so no Parcelable or Serializable
      // choice is needed.
      if (arguments.containsKey("receipt")) {
        String receipt = (String) arguments.get("receipt");
        __result.putString("receipt", receipt);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceipt() {
      return (String) arguments.get("receipt");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewReceipt that = (ViewReceipt) object;
      if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
        return false;
      }
      // The receipt cannot be null after construction, but the comparison still tolerates null on
      // either side.
      if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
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
      result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewReceipt(actionId=" + getActionId() + "){"
          + "receipt=" + getReceipt()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.viewReceipt;
    }
  }
}
