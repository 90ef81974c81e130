// Typesets the text of each element that the LaTeX macros write: a display formula for the block
// macro's div, an inline one for the inline macro's span.
document.addEventListener("DOMContentLoaded", function () {
    document.querySelectorAll(".latex").forEach(function (element) {
        katex.render(element.textContent, element, {displayMode: element.tagName === "DIV", throwOnError: false});
    });
});
