/*
 * Lists the navigation actions that the add-member screen can start, as NavDirections objects. One
 * action, CreateNewMember, is defined here, with four optional arguments kept in a map. Every
 * other method forwards to MainGraphDirections with the same arguments and returns its result
 * unchanged. A caller creates an action, chains setters for the arguments it needs, and passes the
 * action to the navigation controller, which reads getActionId and getArguments.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class AddMemberFragmentDirections {
  /**
   * Private so that only the static methods are used; the class holds no state.
   */
  private AddMemberFragmentDirections() {
  }

  @NonNull
  public static CreateNewMember createNewMember() {
    return new CreateNewMember();
  }

  /**
   * Like the methods that follow, this exposes a graph-wide action through this screen's
   * directions class and returns exactly what MainGraphDirections returns.
   */
  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String remoteId) {
    return MainGraphDirections.syncPVUser(remoteId);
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
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency ignoredCurrency) {
    return MainGraphDirections.pickCurrency(ignoredCurrency);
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
   * Action toward the new-member screen. None of its four arguments is required, so each key stays
   * absent from the map until its setter runs.
   */
  public static class CreateNewMember implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CreateNewMember() {
    }

    /**
     * Setters return this so that calls can be chained; calling a setter again overwrites the
     * earlier value.
     */
    @NonNull
    public CreateNewMember setPersonId(long personId) {
        this.arguments.put("personId", personId);
        return this;
    }

    @NonNull
    public CreateNewMember setIsFriend(boolean isFriend) {
        this.arguments.put("isFriend", isFriend);
        return this;
    }

    @NonNull
    public CreateNewMember setGroupId(long groupId) {
        this.arguments.put("groupId", groupId);
        return this;
    }

    @NonNull
    public CreateNewMember setCategoryId(long categoryId) {
        this.arguments.put("categoryId", categoryId);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes only the keys that were set, so the destination sees unset arguments as missing
      // from the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("personId")) {
        long personId = (long) arguments.get("personId");
        __result.putLong("personId", personId);
      }
      if (arguments.containsKey("isFriend")) {
        boolean isFriend = (boolean) arguments.get("isFriend");
        __result.putBoolean("isFriend", isFriend);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("categoryId")) {
        long categoryId = (long) arguments.get("categoryId");
        __result.putLong("categoryId", categoryId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getPersonId() {
      // Call this and the other getters only after the matching setter. For an unset key the cast
      // unboxes null and throws a NullPointerException.
      return (long) arguments.get("personId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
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
      // The resource id of this action in the navigation graph; equals and hashCode include it as
      // well.
      return R.id.createNewMember;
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
      CreateNewMember that = (CreateNewMember) object;
      // Presence is compared before value for each key. A set argument never equals an unset one,
      // and a getter is called only when its key exists.
      if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
        return false;
      }
      if (arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
        return false;
      }
      if (arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
        return false;
      }
      if (arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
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
      // An unset key adds 0. With only personId 7 set, the running value goes 38, 1178, 36518,
      // 1132058, and then 35093798 + actionId.
      result = 31 * result + (arguments.containsKey("personId") ? (int) (getPersonId() ^ (getPersonId() >>> 32)) : 0);
      // An absent isFriend and a false isFriend both add 0 here, and equals still tells them
      // apart.
      result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("groupId") ? (int) (getGroupId() ^ (getGroupId() >>> 32)) : 0);
      result = 31 * result + (arguments.containsKey("categoryId") ? (int) (getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset arguments print as null, because the map returns null for a missing key.
      return "CreateNewMember(actionId=" + getActionId() + "){"
          + "personId=" + arguments.get("personId")
          + ", isFriend=" + arguments.get("isFriend")
          + ", groupId=" + arguments.get("groupId")
          + ", categoryId=" + arguments.get("categoryId")
          + "}";
    }
  }
}
