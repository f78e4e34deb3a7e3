/*
 * Runs the visuals of a swipe-to-delete row through CardDeleteLayoutBinding. During a drag,
 * onSwipeMoved either moves the front view and shows the trash icon for the swipe direction, or,
 * in clear-view mode, moves the buttons so they trail the swipe. On release, animateSwipeOut
 * slides the row content to the right and then calls setupItemView, which hides the icons and
 * fades in the delete and undo buttons. The buttons stay transparent until showUndoButtons
 * animates them, and the action container shows only while the offset is not zero.
 */
package app.deviceinfo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardDeleteLayoutBinding
import com.valneZa.tcs.R

class SwipeDeleteAnimator {
    
    /**
     * Both trash icons are hidden, and the fade-in is posted to the icon's queue, so it starts
     * only after this call returns.
     */
    fun setupItemView(itemView: View) {
        val binding = CardDeleteLayoutBinding.bind(itemView)
        
        val deleteButtonContainer = binding.deleteButtonContainer
        val undoButton = binding.undoButton
        
        binding.trashIconImageView.visibility = View.GONE
        binding.rightTrashIconImageView.visibility = View.GONE
        
        binding.trashIconImageView.post {
            showUndoButtons(deleteButtonContainer, undoButton)
        }
    }
    
    fun animateSwipeOut(holder: RecyclerView.ViewHolder, onFinished: (() -> Unit)? = null) {
        val binding = CardDeleteLayoutBinding.bind(holder.itemView)
        
        // The row content is found by id rather than through the binding, and it slides the full
        // item width, for example 1080 px for a 1080 px row.
        val moduleRowContainer = holder.itemView.findViewById<View>(R.id.rsiModuleRowContainer)

        // Slides the row content out to the right edge of the item
        val animator = ObjectAnimator.ofFloat(
            moduleRowContainer,
            "translationX",
            0f,
            holder.itemView.width.toFloat()
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Setup goes through a posted message, so onFinished runs before the buttons
                    // begin to fade in.
                    Handler().post {
                        setupItemView(binding.root)
                    }
                    onFinished?.invoke()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // At the start, the container is visible, both buttons are transparent and
                    // untranslated, and both icons are visible; setupItemView later hides the
                    // icons and fades the buttons to full opacity.
                    binding.actionContainer.visibility = View.VISIBLE
                    binding.undoButton.alpha = 0f
                    binding.deleteButtonContainer.alpha = 0f
                    binding.trashIconImageView.visibility = View.VISIBLE
                    binding.rightTrashIconImageView.visibility = View.VISIBLE
                    binding.deleteButtonContainer.translationX = 0f
                    binding.undoButton.translationX = 0f
                }
            })
            // No duration is set, so the animator uses its default duration.
            interpolator = AccelerateDecelerateInterpolator()
        }
        
        animator.start()
    }
    
    fun onSwipeMoved(
        offsetX: Float,
        itemView: View,
        frontView: View,
        isClearView: Boolean
    ) {
        val binding = CardDeleteLayoutBinding.bind(itemView)
        
        val deleteButtonContainer = binding.deleteButtonContainer
        val undoButton = binding.undoButton
        
        if (isClearView) {
            // Keeps the action buttons moving along, one item width behind the swipe
            val translationX = if (offsetX > 0) {
                offsetX - binding.root.width
            } else {
                offsetX + binding.root.width
            }
            // On a 1000 px row, an offset of 300 gives -700 and an offset of -300 gives 700, so
            // the buttons stay one row width behind the swipe.
            deleteButtonContainer.translationX = translationX
            undoButton.translationX = translationX
        } else {
            // During the drag the buttons stay invisible, and the front view follows the offset
            // exactly.
            deleteButtonContainer.alpha = 0f
            undoButton.alpha = 0f
            frontView.translationX = offsetX

            // A zero offset means the row is back in place, so the action container is hidden; any
            // other offset shows it.
            if (offsetX == 0f) {
                if (binding.actionContainer.visibility == View.VISIBLE) {
                    binding.actionContainer.visibility = View.GONE
                }
            } else {
                if (binding.actionContainer.visibility == View.GONE) {
                    binding.actionContainer.visibility = View.VISIBLE
                }
            }

            // Clears any button offset left over from a clear-view pass before the icons are
            // updated.
            resetTranslation(deleteButtonContainer, undoButton)
            updateTrashIcons(binding, offsetX < 0)
        }
    }
    
    private fun showUndoButtons(deleteButton: View, undoButton: TextView) {
        val deleteAnimator = ObjectAnimator.ofFloat(deleteButton, "alpha", 1f)
        val undoAnimator = ObjectAnimator.ofFloat(undoButton, "alpha", 1f)

        val animatorSet = AnimatorSet().apply {
            playTogether(deleteAnimator, undoAnimator)
            // Both buttons fade from their current alpha to 1 together over 350 ms.
            duration = 350
        }

        animatorSet.start()
    }
    
    /**
     * Only the delete container's offset is checked, but both buttons are reset to zero together.
     */
    private fun resetTranslation(deleteButtonContainer: View, undoButton: View) {
        if (deleteButtonContainer.translationX != 0f) {
            deleteButtonContainer.translationX = 0f
            undoButton.translationX = 0f
        }
    }
    
    // Shows the trash icon on the side the item is being swiped away from
    private fun updateTrashIcons(binding: CardDeleteLayoutBinding, isSwipingLeft: Boolean) {
        with(binding) {
            trashIconImageView.visibility = if (isSwipingLeft) View.GONE else View.VISIBLE
            rightTrashIconImageView.visibility = if (isSwipingLeft) View.VISIBLE else View.GONE
        }
    }
}
