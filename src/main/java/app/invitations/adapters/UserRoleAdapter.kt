/*
 * Lists users with their role and an optional ecommerce-access switch, and routes taps on the role
 * area and on the switch to two callbacks. A user whose role is 1 is drawn greyed out, with the
 * switch disabled and both taps ignored. Whether the switch row appears at all depends only on the
 * adapter-wide flag, not on each user.
 */
package app.invitations.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserCardBinding
import app.view.ext.hide
import app.view.ext.show
import app.profile.UserProfileModel
import es.pelrevia.rentabilibar.R

class UserRoleAdapter(
    private val list: List<UserProfileModel>,
    private val onRoleClick: (UserProfileModel) -> Unit,
    private val onSwitchClick: (UserProfileModel, isChecked: Boolean) -> Unit,
    private val ecommerceAccess: Boolean?
) : RecyclerView.Adapter<UserRoleAdapter.UserRoleViewHolder>() {

    inner class UserRoleViewHolder(private val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: UserProfileModel, onRoleClick: (UserProfileModel) -> Unit, onSwitchClick: (UserProfileModel, isChecked: Boolean) -> Unit) {
            // Local copy of the switch state, starting from the user's stored access with null
            // counting as off; each accepted tap flips it, so for a user stored as null the first
            // tap sends true and the second false. The user object itself is not updated here.
            var isChecked = user.ecommerceAccess ?: false
            val isAdminBox = user.role == 1

            binding.ecommerceSwitch.isChecked = user.ecommerceAccess ?: false
            binding.ecommerceSwitch.isEnabled = !isAdminBox
            binding.userName.text = user.name
            binding.userEmail.text = user.email
            // The numeric role is written first; the when below replaces it for roles 0, 1 and 2,
            // so any other role keeps the number as its label and the icon left over from the
            // card's previous binding.
            binding.roleText.text = user.role.toString()

            if (isAdminBox) {
                binding.roleSection.setBackgroundResource(R.drawable.background_solid_isabelline_3dp_rounded)
                binding.roleText.setTextColor(Color.parseColor("#9B9B9B"))
                binding.arrow.setColorFilter(Color.parseColor("#9B9B9B"), PorterDuff.Mode.SRC_IN)
                binding.ecommerceSwitch.isEnabled = false
            } else {
                binding.roleSection.setBackgroundResource(R.drawable.background_smoke_border_gainsboro_3dpcorner)
                binding.roleText.setTextColor(Color.parseColor("#4A4A4A"))
                binding.arrow.setColorFilter(Color.parseColor("#4A4A4A"), PorterDuff.Mode.SRC_IN)
                binding.ecommerceSwitch.isEnabled = true
            }

            when (user.role) {
                0 -> {
                    binding.icon.setImageResource(R.drawable.ic_user_profile_user)
                    binding.roleText.text = "Usuario"
                }
                1 -> {
                    binding.icon.setImageResource(R.drawable.ic_user_profile_administrator)
                    binding.roleText.text = "Administrador"
                }
                2 -> {
                    binding.icon.setImageResource(R.drawable.ic_user_profile_disabilitate)
                    binding.roleText.text = "Deshabilitado"
                }
            }

            binding.ecommerceAccessSection.apply {
                // This reads the adapter's constructor flag through the inner class, not the
                // user's own ecommerceAccess.
                if (ecommerceAccess != true) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }

            binding.ecommerceSwitch.setOnClickListener {
                if (!isAdminBox) {
                    isChecked = !isChecked
                    onSwitchClick(user, isChecked)
                }
            }

            binding.roleSection.setOnClickListener {
                // Role 1 users cannot be opened for a role change; taps on their role area do
                // nothing.
                if (!isAdminBox) onRoleClick(user)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserRoleViewHolder {
        val binding = UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserRoleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserRoleViewHolder, position: Int) {
        holder.bind(list[position], onRoleClick, onSwitchClick)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
