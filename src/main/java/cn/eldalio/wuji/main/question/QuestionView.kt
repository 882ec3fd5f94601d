/*
 * Shows the questions and answers of one module. The module comes from the navigation Bundle under
 * "module", or is an empty string when the Bundle or the key is missing. The view model receives
 * it, and its questions are drawn as bold titles over small gray answers.
 */
package cn.eldalio.wuji.main.question

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cn.eldalio.wuji.ui.component.nav.HeaderView
import cn.eldalio.wuji.util.goBack

/**
 * One help entry; content may hold <br> markers that the view turns into newlines.
 */
data class QuestionModel(val module: String, val title: String, val content: String)

@Composable
fun QuestionView(navHostController: NavHostController, args: Bundle?) {
    val viewModel: QuestionViewModel = hiltViewModel()
    /**
     * Runs on every recomposition, so initModel receives the same module string each time.
     */
    viewModel.initModel(args?.getString("module") ?: "")
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
        HeaderView("常见问题") {
            goBack(navHostController)
        }
        // Padding is outside the scroll, so the 10dp margin stays fixed while the list scrolls.
        Column(modifier = Modifier.padding(10.dp).verticalScroll(rememberScrollState())) {
            viewModel.questions.forEach {
                Text(it.title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 10.dp))
                // Answers mark their line breaks with <br>.
                Text(it.content.replace("<br>", "\n").trim(), color = Color.Gray, fontSize = 13.sp)
            }
        }
    }
}
