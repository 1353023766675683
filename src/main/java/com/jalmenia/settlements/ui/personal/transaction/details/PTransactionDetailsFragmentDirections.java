/*
 * Builds the NavDirections used to leave the personal-transaction details screen. Change and
 * ShowReceipt are this screen's own actions: each keeps its arguments in a map, reports a fixed
 * action id from R.id, and turns the map into a Bundle in getArguments, writing only the keys that
 * were set. The remaining static methods forward unchanged to MainGraphDirections. Change's
 * senderId, receiverId and amount are always present because its only constructor sets them, while
 * transactionId and isChanging appear only after their setters run.
 */
package com.jalmenia.settlements.ui.personal.transaction.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class PTransactionDetailsFragmentDirections {
  private PTransactionDetailsFragmentDirections() {
  }

  /**
   * The three required values go to the constructor, and the optional ones are chained afterwards,
   * e.g. change(1, 2, 10f).setTransactionId(5).setIsChanging(true).
   */
  @NonNull
  public static Change change(long senderId, long receiverId, float amount) {
    return new Change(senderId, receiverId, amount);
  }

  /**
   * Passing null for receipt throws IllegalArgumentException from the ShowReceipt constructor,
   * because the annotation alone is not enforced.
   */
  @NonNull
  public static ShowReceipt showReceipt(@NonNull String receipt) {
    return new ShowReceipt(receipt);
  }

  /**
   * From here to the end of the outer class, each static method only delegates to
   * MainGraphDirections and keeps no state of its own.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String puserUid) {
    return MainGraphDirections.syncPVUser(puserUid);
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
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List listType) {
    return MainGraphDirections.viewInfoList(listType);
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
   * Equality covers every argument, whether each is present, and the action id, so two Change
   * objects with the same values compare equal and hash alike whatever order their setters ran in.
   */
  public static class Change implements NavDirections {
    /**
     * Maps argument name to boxed value. A setter and its getter must use the same string key, or
     * getArguments would never write that value into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private Change(long senderId, long receiverId, float amount) {
      this.arguments.put("senderId", senderId);
      this.arguments.put("receiverId", receiverId);
      this.arguments.put("amount", amount);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Change setSenderId(long senderId) {
      this.arguments.put("senderId", senderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Change setReceiverId(long receiverId) {
      this.arguments.put("receiverId", receiverId);
      return this;
    }

    /**
     * Optional: until this runs, the key is absent, getArguments leaves it out of the Bundle, and
     * getTransactionId throws.
     */
    @NonNull
    public Change setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    /**
     * Optional like transactionId; while the key is absent, getIsChanging unboxes null and throws
     * NullPointerException.
     */
    @NonNull
    public Change setIsChanging(boolean isChanging) {
      this.arguments.put("isChanging", isChanging);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Change setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle from the current map on each call, so setters called after an earlier
      // getArguments show up the next time; absent optional keys are simply not put.
      Bundle __result = new Bundle();
      if (arguments.containsKey("senderId")) {
        long senderId = (long) arguments.get("senderId");
        __result.putLong("senderId", senderId);
      }
      if (arguments.containsKey("receiverId")) {
        long receiverId = (long) arguments.get("receiverId");
        __result.putLong("receiverId", receiverId);
      }
      if (arguments.containsKey("transactionId")) {
        long transactionId = (long) arguments.get("transactionId");
        __result.putLong("transactionId", transactionId);
      }
      if (arguments.containsKey("isChanging")) {
        boolean isChanging = (boolean) arguments.get("isChanging");
        __result.putBoolean("isChanging", isChanging);
      }
      if (arguments.containsKey("amount")) {
        float amount = (float) arguments.get("amount");
        __result.putFloat("amount", amount);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getSenderId() {
      return (long) arguments.get("senderId");
    }

    @SuppressWarnings("unchecked")
    public long getReceiverId() {
      return (long) arguments.get("receiverId");
    }

    /**
     * Requires setTransactionId to have been called, because a missing entry unboxes as null and
     * throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsChanging() {
      return (boolean) arguments.get("isChanging");
    }

    @SuppressWarnings("unchecked")
    public float getAmount() {
      return (float) arguments.get("amount");
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this action; it is compared in equals and mixed into hashCode along
      // with the arguments.
      return R.id.change;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      Change that = (Change) object;
      // The three required keys are always present, so the getters in these checks never unbox
      // null and the containsKey comparisons only matter for the optional keys.
      if (arguments.containsKey("senderId") != that.arguments.containsKey("senderId")) {
        return false;
      }
      if (getSenderId() != that.getSenderId()) {
        return false;
      }
      if (arguments.containsKey("receiverId") != that.arguments.containsKey("receiverId")) {
        return false;
      }
      if (getReceiverId() != that.getReceiverId()) {
        return false;
      }
      if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
        return false;
      }
      if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
        return false;
      }
      if (arguments.containsKey("isChanging") != that.arguments.containsKey("isChanging")) {
        return false;
      }
      if (arguments.containsKey("isChanging") && getIsChanging() != that.getIsChanging()) {
        return false;
      }
      if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
        return false;
      }
      // Float.compare, unlike !=, treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which
      // matches floatToIntBits in hashCode.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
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
      // Each long is folded to an int as Long.hashCode does: a senderId of 5 gives 5 ^ 0 = 5,
      // while -1 gives 0 because its two halves cancel.
      result = 31 * result + (int)(getSenderId() ^ (getSenderId() >>> 32));
      result = 31 * result + (int)(getReceiverId() ^ (getReceiverId() >>> 32));
      result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
      // Parsed as (containsKey && getIsChanging()) ? 1 : 0, so the getter runs only when the key
      // exists, and an absent flag and a false flag both add 0; equals still separates them by key
      // presence.
      result = 31 * result + (arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
      result = 31 * result + Float.floatToIntBits(getAmount());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Optional values are read from the map directly, so an unset transactionId or isChanging
      // prints as null instead of throwing.
      return "Change(actionId=" + getActionId() + "){"
          + "senderId=" + getSenderId()
          + ", receiverId=" + getReceiverId()
          + ", transactionId=" + arguments.get("transactionId")
          + ", isChanging=" + arguments.get("isChanging")
          + ", amount=" + getAmount()
          + "}";
    }
  }

  /**
   * Carries one required receipt string, which is non-null from construction onward because both
   * the constructor and setReceipt reject null before storing it.
   */
  public static class ShowReceipt implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ShowReceipt(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShowReceipt setReceipt(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since the constructor stores receipt, so the Bundle always carries a non-null
      // receipt string.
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
    public int getActionId() {
      return R.id.showReceipt;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowReceipt that = (ShowReceipt) object;
      if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
        return false;
      }
      // Receipt strings are compared by content with equals, not by reference.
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
      return "ShowReceipt(actionId=" + getActionId() + "){"
          + "receipt=" + getReceipt()
          + "}";
    }
  }
}
