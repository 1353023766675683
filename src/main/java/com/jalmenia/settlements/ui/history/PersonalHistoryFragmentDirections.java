/*
 * Navigation directions out of the personal history screen. viewPTransaction returns a
 * ViewPTransaction, whose chained setters store up to four optional arguments in a map.
 * getArguments turns that map into a Bundle, and getActionId pairs it with R.id.viewPTransaction.
 * Every other static method delegates to MainGraphDirections, so those global actions behave the
 * same as from other screens. Arguments never set are left out of the Bundle entirely, so the
 * receiving screen's own defaults apply to them.
 */
package com.jalmenia.settlements.ui.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class PersonalHistoryFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private PersonalHistoryFragmentDirections() {
  }

  /**
   * Returns a fresh object with no arguments set; each call is independent.
   */
  @NonNull
  public static ViewPTransaction viewPTransaction() {
    return new ViewPTransaction();
  }

  /**
   * The token is passed to MainGraphDirections unchanged.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String token) {
    return MainGraphDirections.syncPVUser(token);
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
  public static MainGraphDirections.PickCurrency pickCurrency(Currency selected) {
    return MainGraphDirections.pickCurrency(selected);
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
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.ViewInfoList viewInfoList(Info.List list) {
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
   * Equality covers which arguments are present, their values and the action id.
   */
  public static class ViewPTransaction implements NavDirections {
    /**
     * Setters overwrite by key, so the last call for an argument wins.
     */
    @SuppressWarnings("StringBufferMayBeStringBuilder")
    private final HashMap arguments = new HashMap();

    private ViewPTransaction() {
    }

    @NonNull
    public ViewPTransaction setEdit(boolean edit) {
      this.arguments.put("edit", edit);
      return this;
    }

    @NonNull
    public ViewPTransaction setView(boolean view) {
      this.arguments.put("view", view);
      return this;
    }

    /**
     * A null value still counts as present. getArguments then writes a null Parcelable under the
     * key rather than leaving it out.
     */
    @NonNull
    public ViewPTransaction setTransactionParams(PTransactionParams transactionParams) {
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
      // Only keys that were set appear in the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("edit")) {
        boolean edit;
        edit = (boolean) arguments.get("edit");
        __result.putBoolean("edit", edit);
      }
      if (arguments.containsKey("view")) {
        boolean view;
        view = (boolean) arguments.get("view");
        __result.putBoolean("view", view);
      }
      if (arguments.containsKey("transactionParams")) {
        PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
        // The branch is picked from PTransactionParams' declared class, not from the instance. A
        // null value always takes the Parcelable branch, because casting null succeeds. If the
        // class implemented neither interface, the exception would surface here in getArguments,
        // not in setTransactionParams.
        if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
        } else if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
          __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
        } else {
          throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId;
        transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    /**
     * The action id is fixed for this class and is part of both equals and hashCode.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.viewPTransaction;
    }

    /**
     * The boxed Boolean is unboxed here.
     */
    @SuppressWarnings("unchecked")
    public boolean getEdit() {
      // Requires setEdit to have been called, since unboxing a missing entry throws
      // NullPointerException. getView and getTransactionId work the same way.
      return (boolean) arguments.get("edit");
    }

    @SuppressWarnings("unchecked")
    public boolean getView() {
      return (boolean) arguments.get("view");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PTransactionParams getTransactionParams() {
      return (PTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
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
      if (arguments.containsKey("edit") != that.arguments.containsKey("edit")) {
        return false;
      }
      if (arguments.containsKey("edit") && getEdit() != that.getEdit()) {
        return false;
      }
      if (arguments.containsKey("view") != that.arguments.containsKey("view")) {
        return false;
      }
      if (arguments.containsKey("view") && getView() != that.getView()) {
        return false;
      }
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      // Since null equals null here, the presence check above is what separates unset from an
      // explicit null.
      if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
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
      // A boolean adds 1 only when it is present and true, so unset and false both add 0.
      result = 31 * result + (arguments.containsKey("edit") && getEdit() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("view") && getView() ? 1 : 0);
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      // The long is folded as in the args class. For transactionId 5, 5 ^ (5 >>> 32) = 5.
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset primitives print as null, and transactionParams prints null whether it is unset or
      // set to null.
      return "ViewPTransaction(actionId=" + getActionId() + "){"
          + "edit=" + arguments.get("edit")
          + ", view=" + arguments.get("view")
          + ", transactionParams=" + getTransactionParams()
          + ", transactionId=" + arguments.get("transactionId")
          + "}";
    }
  }
}
