/*
 * Lists the navigation actions reachable from the personal-transaction creation screen. The one
 * action local to this screen is addDetails; every other static method forwards to
 * MainGraphDirections, so this screen can reach the main graph's global destinations through one
 * class. AddDetails collects two optional arguments, transactionParams and transactionId, in a
 * map. It hands them over as a Bundle, tagged with R.id.addDetails as its action ID.
 */
package com.jalmenia.settlements.ui.personal.transaction.create;

import android.os.Bundle;
import android.os.Parcelable;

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

public class CreatePTransactionFragmentDirections {
  private CreatePTransactionFragmentDirections() {
  }

  @NonNull
  public static AddDetails addDetails() {
    return new AddDetails();
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String userId) {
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
      @Nullable Currency selectedCurrency) {
    return MainGraphDirections.pickCurrency(selectedCurrency);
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
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List type) {
    return MainGraphDirections.viewInfoList(type);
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

  public static class AddDetails implements NavDirections {
    /**
     * A key becomes present when its setter runs, even if the value set is null.
     */
    private final HashMap arguments = new HashMap();

    private AddDetails() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddDetails setTransactionParams(@Nullable PTransactionParams transactionParams) {
      // Storing null still marks transactionParams as set, so getArguments writes a null entry,
      // and equals treats this as different from never calling the setter.
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AddDetails setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @Override
    public int getActionId() {
      // The navigation controller resolves this ID against the current destination's actions to
      // find the target.
      return R.id.addDetails;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionParams")) {
        PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
        // The test is on the declared class, not the runtime value, so the same branch runs for
        // every call. A null value also takes the putParcelable branch, since null passes any
        // cast.
        if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
          __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
        } else
        if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
          __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
        } else {
          // Reached only if PTransactionParams implements neither Parcelable nor Serializable, and
          // then on every call that set transactionParams.
          throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked", "Cast"})
    @Nullable
    public PTransactionParams getTransactionParams() {
      return (PTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings({"unchecked", "CastCanBeRemovedNarrowingVariableType"})
    public long getTransactionId() {
      // Throws NullPointerException on unboxing if setTransactionId was never called.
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
      AddDetails that = (AddDetails) object;
      if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
        return false;
      }
      // A null-safe comparison: two null params are equal, and a null and a non-null one are not.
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
      // A null or unset transactionParams both add 0; equals still separates those two cases by
      // presence.
      result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // transactionId is read with get so an unset one prints as null instead of throwing.
      return "AddDetails(actionId=" + getActionId() + "){"
          + "transactionParams=" + getTransactionParams()
          + ", transactionId=" + arguments.get("transactionId")
          + "}";
    }
  }
}
